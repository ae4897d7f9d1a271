// Stand-in for Minecraft's Blocks: the blocks in use, each with its block item.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(SoundType.STONE, false, Fluids.EMPTY));
    public static final Block STONE = register("stone", new Block(SoundType.STONE, true, Fluids.EMPTY));
    public static final Block WATER = register("water", new Block(SoundType.STONE, false, Fluids.WATER));
    public static final Block ICE = register("ice", new Block(SoundType.GLASS, true, Fluids.EMPTY));
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(SoundType.GLASS, true, Fluids.EMPTY));
    public static final Block GLASS = register("glass", new Block(SoundType.GLASS, true, Fluids.EMPTY));
    public static final Block PUMPKIN = register("pumpkin", new Block(SoundType.WOOD, true, Fluids.EMPTY));
    public static final Block SHORT_GRASS = register("short_grass", new Block(SoundType.GRASS, false, Fluids.EMPTY));
    public static final Block SAND = register("sand", new FallingBlock(SoundType.SAND));
    public static final Block ANVIL = register("anvil", new FallingBlock(SoundType.ANVIL));

    private static Block register(String name, Block block) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Registers a plain item under every block's id, water included; in Minecraft, water has
        // no block item.
        BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties()));
        return BuiltInRegistries.BLOCK.register(id, block);
    }

    private Blocks() {}
}
