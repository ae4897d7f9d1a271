// Stand-in for Minecraft's Block: one state, sound, collision and fluid.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block implements ItemLike {
    private final SoundType soundType;
    private final boolean hasCollision;
    private final Fluid fluid;
    /**
     * Each block has exactly one state here, unlike Minecraft's blocks with properties.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(SoundType soundType, boolean hasCollision, Fluid fluid) {
        this.soundType = soundType;
        this.hasCollision = hasCollision;
        this.fluid = fluid;
    }

    public static int getId(BlockState state) { return BuiltInRegistries.BLOCK.getId(state.getBlock()); }
    public BlockState defaultBlockState() { return defaultState; }
    public SoundType getSoundType() { return soundType; }
    public boolean hasCollision() { return hasCollision; }
    public Fluid getFluid() { return fluid; }
    @Override public Item asItem() { return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)); }
}
