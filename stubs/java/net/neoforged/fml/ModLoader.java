// Stand-in for FancyModLoader's mod loading: constructs the mod, loads its configs, registers its subscribers, fires its loading events.
package net.neoforged.fml;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.MixinLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Type;

import squeek.appleskin.api.event.TooltipOverlayEvent;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ModLoader {
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static final List<String> SUBSCRIBERS = new ArrayList<>();
    private static String modId;
    private static String version;
    private static Path configDir;
    private static ModContainer container;

    public static void load(String id, String modVersion, Path classesRoot, Path configFolder) throws IOException, ReflectiveOperationException {
        modId = id;
        version = modVersion;
        configDir = configFolder;
        // Read the class files' annotations without loading them, so no mixin class is ever loaded.
        List<String> modClasses = new ArrayList<>();
        List<String> subscriberClasses = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classesRoot)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        String name = classesRoot.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                        if (descriptor.equals(Type.getDescriptor(Mod.class))) {
                            modClasses.add(name);
                        } else if (descriptor.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                            subscriberClasses.add(name);
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modId, modBus);
        for (String modClass : modClasses) {
            Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        }
        loadConfigs();
        for (String subscriberClass : subscriberClasses) {
            Class<?> subscriber = Class.forName(subscriberClass);
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(FMLEnvironment.dist)) {
                NeoForge.EVENT_BUS.register(subscriber);
                SUBSCRIBERS.add(subscriber.getSimpleName());
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            TAB_CONTENTS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
    }

    // Reads each config file into its spec; missing or out-of-range values get their defaults, written back.
    public static void loadConfigs() {
        for (ModConfig config : container.getConfigs()) {
            if (onThisSide(config)) {
                config.getSpec().load(configFile(config.getType()));
            }
        }
    }

    private static boolean onThisSide(ModConfig config) {
        return config.getType() != ModConfig.Type.CLIENT || FMLEnvironment.dist == Dist.CLIENT;
    }

    public static Path configFile(ModConfig.Type type) {
        return configDir.resolve(new ModConfig(type, null, modId).getFileName());
    }

    public static ModContainer container() {
        return container;
    }

    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
        return TAB_CONTENTS.get(tab);
    }

    public static void printReport(PrintStream out) throws ClassNotFoundException {
        out.println("Mod " + modId + " " + version + " loaded on " + FMLEnvironment.dist);
        // Loading the targets now applies the mixins, which otherwise happens on first use.
        for (String target : MixinLoader.targets()) {
            Class.forName(target);
        }
        MixinLoader.applied().forEach(mixin -> out.println("Mixin applied: " + mixin));
        container.getConfigs().stream().filter(ModLoader::onThisSide).forEach(config -> out.println("Config "
                + config.getType() + " loaded from " + configFile(config.getType()).toAbsolutePath()));
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            for (ResourceLocation id : registry.keySet()) {
                if (id.getNamespace().equals(modId)) {
                    out.println("Registered " + registry.key().location().getPath() + ": " + id);
                }
            }
        }
        TAB_CONTENTS.forEach((tab, stacks) -> stacks.forEach(stack -> out.println("Creative tab "
                + tab.location() + ": " + BuiltInRegistries.ITEM.getKey(stack.getItem()))));
        out.println("Game bus subscribers: " + String.join(", ", SUBSCRIBERS));
        out.println("Config screen factory: " + (container.getCustomExtension(IConfigScreenFactory.class).isPresent()
                ? "registered" : "not registered"));
        if (FMLEnvironment.dist == Dist.CLIENT) {
            GuiGraphics graphics = new GuiGraphics();
            NeoForge.EVENT_BUS.post(new TooltipOverlayEvent.Render(new ItemStack(Items.ROTTEN_FLESH), 100, 50, graphics));
            out.println("AppleSkin overlay handler, for rotten flesh: " + (graphics.drawn.isEmpty() ? "drew nothing" : "drew " + graphics.drawn));
        }
    }

    private ModLoader() {
    }
}
