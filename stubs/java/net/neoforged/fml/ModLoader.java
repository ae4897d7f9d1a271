// Stand-in for FancyModLoader's mod loading: construct, configs, subscribers, loading events.
package net.neoforged.fml;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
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

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import squeek.appleskin.api.event.TooltipOverlayEvent;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ModLoader {
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static String modId;
    private static Path configDir;
    private static ModContainer container;

    private ModLoader() {}

    public static void load(String id, Path classesRoot, Path configFolder) throws IOException, ReflectiveOperationException {
        modId = id;
        configDir = configFolder;
        // The annotations are read from the class files, so that no mixin class is loaded.
        Map<String, List<String>> annotated = new HashMap<>();
        try (Stream<Path> files = Files.walk(classesRoot)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        annotated.computeIfAbsent(descriptor, key -> new ArrayList<>()).add(reader.getClassName().replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        for (String modClass : annotated.getOrDefault(Type.getDescriptor(Mod.class), List.of())) {
            // Only a constructor taking exactly (IEventBus, ModContainer) is looked up, and every
            // @Mod class is built whatever its value; NeoForge also accepts these parameters in
            // other orders or subsets, and builds only the class whose value matches a mod in
            // mods.toml.
            Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        }
        loadConfigs();
        // Subscribers are registered whatever their modid; FML skips a class whose modid names
        // another mod.
        for (String name : annotated.getOrDefault(Type.getDescriptor(EventBusSubscriber.class), List.of())) {
            Class<?> subscriber = Class.forName(name);
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(FMLEnvironment.dist)) {
                NeoForge.EVENT_BUS.register(subscriber);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            TAB_CONTENTS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
    }

    // Missing or out-of-range values get their defaults, which are written back to the file.
    public static void loadConfigs() {
        container.getConfigs().stream().filter(ModLoader::onThisSide).forEach(config -> config.getSpec().load(configFile(config.getType())));
    }

    /**
     * SERVER configs are loaded here at once from the config folder; NeoForge loads them per
     * world, from its serverconfig folder, when a server starts.
     */
    private static boolean onThisSide(ModConfig config) { return config.getType() != ModConfig.Type.CLIENT || FMLEnvironment.dist == Dist.CLIENT; }
    public static Path configFile(ModConfig.Type type) { return configDir.resolve(new ModConfig(type, null, modId).getFileName()); }
    public static ModContainer container() { return container; }
    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) { return TAB_CONTENTS.get(tab); }

    public static void printReport(PrintStream out) throws ClassNotFoundException {
        // Loading the targets applies the mixins now rather than on first use.
        for (String target : MixinLoader.targets()) {
            Class.forName(target);
        }
        MixinLoader.check();
        MixinLoader.applied().forEach(mixin -> out.println("Mixin applied: " + mixin));
        container.getConfigs().stream().filter(ModLoader::onThisSide).forEach(config -> out.println("Config "
                + config.getType() + " loaded from " + configFile(config.getType()).toAbsolutePath()));
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            registry.keySet().stream().filter(key -> key.getNamespace().equals(modId))
                    .forEach(key -> out.println("Registered " + registry.key().location().getPath() + ": " + key));
        }
        TAB_CONTENTS.forEach((tab, stacks) -> stacks.forEach(stack -> out.println("Creative tab "
                + tab.location() + ": " + BuiltInRegistries.ITEM.getKey(stack.getItem()))));
        out.println("Config screen factory: " + (container.getCustomExtension(IConfigScreenFactory.class).isPresent() ? "registered" : "none"));
        if (FMLEnvironment.dist == Dist.CLIENT) {
            GuiGraphics graphics = new GuiGraphics();
            NeoForge.EVENT_BUS.post(new TooltipOverlayEvent.Render(new ItemStack(Items.ROTTEN_FLESH), 100, 50, graphics));
            out.println("AppleSkin overlay handler, for rotten flesh: " + (graphics.drawn.isEmpty() ? "drew nothing" : "drew " + graphics.drawn));
        }
    }
}
