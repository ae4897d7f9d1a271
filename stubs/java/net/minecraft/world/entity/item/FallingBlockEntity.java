// Stand-in for Minecraft's FallingBlockEntity: falls, lands as a block, may hurt what it lands on.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import java.util.List;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax = 40;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState blockState) {
        super(EntityType.FALLING_BLOCK, level);
        setPos(x, y, z);
        this.blockState = blockState;
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, state);
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        level.addFreshEntity(entity);
        if (state.is(BlockTags.ANVIL)) {
            entity.setHurtsEntities(2.0F, 40);
        }
        return entity;
    }

    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(getDeltaMovement().add(0.0D, -0.04D, 0.0D));
        move(MoverType.SELF, getDeltaMovement());
        if (onGround) {
            level().setBlockAndUpdate(blockPosition(), blockState);
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(0.98D));
        }
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        if (!hurtEntities) {
            return false;
        }
        // Damage is the fall distance times the per-block rate, capped; Minecraft first subtracts
        // one block and floors the result, picks targets by bounding box rather than block
        // position, and can damage the anvil.
        float damage = Math.min(fallDistance * fallDamagePerDistance, fallDamageMax);
        for (Entity entity : List.copyOf(level().entities)) {
            if (entity instanceof LivingEntity living && living.blockPosition().equals(blockPosition())) {
                living.hurt(source, damage);
            }
        }
        return true;
    }

    public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {
        this.hurtEntities = true;
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    public BlockState getBlockState() { return blockState; }
}
