// Stand-in for Minecraft's FallingBlock: a solid block that gravity pulls down.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public class FallingBlock extends Block {
    public FallingBlock(SoundType soundType) { super(soundType, true, Fluids.EMPTY); }
}
