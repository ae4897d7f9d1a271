// Stand-in for Minecraft's Fluids: no fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Lacks Minecraft's lava and flowing water and lava.
 */
public final class Fluids {
    public static final Fluid EMPTY = register("empty");
    public static final Fluid WATER = register("water");

    private static Fluid register(String name) { return BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(name), new Fluid()); }
    private Fluids() {}
}
