// Stand-in for Minecraft's BlockState: a block with no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(block)); }
    /**
     * Only Blocks.AIR counts as air here; in Minecraft, cave air and void air are air as well.
     */
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean blocksMotion() { return block.hasCollision(); }
    public FluidState getFluidState() { return block.getFluid().defaultFluidState(); }
    public SoundType getSoundType(Level level, BlockPos pos, Entity entity) { return block.getSoundType(); }
}
