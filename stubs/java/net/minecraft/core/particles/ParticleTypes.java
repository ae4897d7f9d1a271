// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType POOF = type("poof");
    public static final SimpleParticleType SPIT = type("spit");
    public static final SimpleParticleType DAMAGE_INDICATOR = type("damage_indicator");

    /**
     * Made unregistered, unlike the game, which registers each type.
     */
    private static SimpleParticleType type(String name) { return new SimpleParticleType(ResourceLocation.withDefaultNamespace(name)); }
    private ParticleTypes() {}
}
