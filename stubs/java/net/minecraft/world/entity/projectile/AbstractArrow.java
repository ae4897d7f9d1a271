// Stand-in for Minecraft's AbstractArrow: flies straight and hits the first solid block.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    protected boolean inGround;

    protected AbstractArrow(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            return;
        }
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        // Tests sample points, ten per block of motion, against solid blocks only; unlike
        // Minecraft's arrow, it hits no entities and has no gravity or drag.
        int steps = Math.max(1, Mth.ceil((float) motion.length() * 10.0F));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(motion.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).blocksMotion()) {
                onHitBlock(new BlockHitResult(point, pos));
                break;
            }
        }
        if (!inGround) {
            Vec3 to = from.add(getDeltaMovement());
            setPos(to.x, to.y, to.z);
        }
    }

    protected void onHitBlock(BlockHitResult result) {
        Vec3 at = result.getLocation();
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }
}
