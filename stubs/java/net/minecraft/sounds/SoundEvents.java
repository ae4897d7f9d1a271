// Stand-in for Minecraft's SoundEvents: the sounds in use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent WOOL_PLACE = sound("block.wool.place");
    public static final SoundEvent LLAMA_SPIT = sound("entity.llama.spit");
    public static final SoundEvent GLASS_BREAK = sound("block.glass.break");
    public static final SoundEvent STONE_BREAK = sound("block.stone.break");
    public static final SoundEvent GRASS_BREAK = sound("block.grass.break");
    public static final SoundEvent SAND_BREAK = sound("block.sand.break");
    public static final SoundEvent WOOD_BREAK = sound("block.wood.break");
    public static final SoundEvent ANVIL_BREAK = sound("block.anvil.break");

    /**
     * Built unregistered, unlike the game's sound events.
     */
    private static SoundEvent sound(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
    private SoundEvents() {}
}
