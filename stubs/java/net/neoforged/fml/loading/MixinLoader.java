// Stand-in for FancyModLoader's Mixin launch: boots Mixin, applies it through a java agent.
package net.neoforged.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinLoader {
    private static MixinServiceStandIn service;
    private static final List<Config> configs = new ArrayList<>();
    static final List<String> applied = new CopyOnWriteArrayList<>();
    private static volatile Throwable failure;

    private MixinLoader() {}

    public static synchronized void boot(String... mixinConfigs) {
        if (service != null) return;
        Instrumentation instrumentation = ByteBuddyAgent.install();
        for (Class<?> c : instrumentation.getAllLoadedClasses()) {
            if (c.getName().startsWith("net.minecraft.")) {
                throw new IllegalStateException("Mixin booted too late: " + c.getName() + " is already loaded");
            }
        }
        MixinBootstrap.init();
        for (String config : mixinConfigs) Mixins.addConfiguration(config);
        configs.addAll(Mixins.getConfigs()); // Mixin empties this set once it has selected the configs
        Phase phase = MixinEnvironment.getCurrentEnvironment().getPhase();
        if (phase == Phase.PREINIT) gotoPhase(Phase.INIT);
        if (phase != Phase.DEFAULT) gotoPhase(Phase.DEFAULT);
        service = (MixinServiceStandIn) MixinService.getService();
        IMixinTransformer transformer = service.createTransformer();
        // selects and prepares the configs now: bad mixins fail here, and targets() is known
        transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), "net.minecraft.Boot");
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only first loads of net/minecraft/ classes reach Mixin here; under FML, mixins
                // may also target classes of mods.
                if (name == null || redefined != null || !name.startsWith("net/minecraft/")) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // the JVM would swallow it and load the class unchanged
                    IllegalStateException e = new IllegalStateException("Mixin failed to transform " + className, t);
                    e.printStackTrace();
                    if (failure == null) failure = e;
                    return null;
                }
            }
        });
    }

    // MixinEnvironment.gotoPhase is package-private
    private static void gotoPhase(Phase phase) {
        try {
            Method method = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            method.setAccessible(true);
            method.invoke(null, phase);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to phase " + phase, e);
        }
    }

    public static void check() { if (failure != null) throw new IllegalStateException(failure.getMessage(), failure); }
    public static List<String> applied() { return List.copyOf(applied); }

    public static Set<String> targets() {
        Set<String> targets = new TreeSet<>();
        for (Config config : configs) targets.addAll(config.getConfig().getTargets());
        return targets;
    }
}
