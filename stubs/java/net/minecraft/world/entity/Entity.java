// Stand-in for Minecraft's Entity: position, motion, falling and water.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int tickCount;
    public float fallDistance;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    protected boolean onGround;
    private boolean removed;
    private boolean sprinting;
    private boolean crouching;
    private int airSupply = 300;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Only counts ticks, where the game's tick also updates water, fire, air and fall state.
     */
    public void tick() { tickCount++; }

    // Moves straight by the given motion, stopping on the first solid block below; water resets the fall distance,
    // and landing on ground charges it as fall damage, as the game does.
    public void move(MoverType type, Vec3 delta) {
        double newY = y + delta.y;
        boolean landed = false;
        if (delta.y < 0) {
            for (int cell = Mth.floor(y) - 1; cell + 1 > newY && !landed; cell--) {
                if (level.getBlockState(new BlockPos(Mth.floor(x), cell, Mth.floor(z))).blocksMotion()) {
                    newY = cell + 1;
                    landed = true;
                }
            }
        }
        double movedY = newY - y;
        setPos(x + delta.x, newY, z + delta.z);
        onGround = landed;
        if (landed) {
            deltaMovement = new Vec3(deltaMovement.x, 0.0D, deltaMovement.z);
        }
        if (isInWater()) {
            resetFallDistance();
        } else if (landed) {
            if (fallDistance > 0.0F) {
                causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            resetFallDistance();
        } else if (movedY < 0.0D) {
            fallDistance -= (float) movedY;
        }
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void resetFallDistance() { fallDistance = 0.0F; }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public RandomSource getRandom() { return level.random; }
    public DamageSources damageSources() { return level.damageSources(); }
    /**
     * The key always uses the minecraft namespace, where the game uses the type's own namespace
     * and any custom name.
     */
    public Component getDisplayName() { return Component.translatable("entity.minecraft." + BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath()); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Eye height comes from the type alone, ignoring pose, so crouching does not lower it as in
     * the game.
     */
    public double getEyeY() { return y + type.getEyeHeight(); }
    public float getBbHeight() { return type.getHeight(); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public Vec3 getLookAngle() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /**
     * Checks only the fluid in the feet block, where the game tests the whole bounding box.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
    public boolean isUnderWater() { return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(FluidTags.WATER); }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isCrouching() { return crouching; }
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
}
