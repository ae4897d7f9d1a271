/*
 * Builds water columns and target blocks in a ServerLevel, then moves a player down into the water
 * or ticks a projectile at a block, and checks health, death messages, blocks, sounds and motion.
 * Falls step the player half a block at a time until it is in water; shots fly along z at a block
 * at z 3. Each helper call rebuilds what it needs, but blocks and messages left by one call stay
 * in the level for the next.
 */
package pl.bralanix.realism_tweaks_reworked;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

/** What the mixins run: water impact, its death messages, penetrating projectiles. */
class WaterImpactTest extends ModTest {
    private final ServerLevel level = new ServerLevel(3L);

    @Test
    void fallIntoWaterHurtsLessTheDeeperItIs() {
        // A 20-block fall: ceil((20 - 3) * cushion), the cushion running from 0.75 at depth 1 to 0.1 at depth 6.
        assertEquals(20.0F - 13, healthAfterFall(1, 20.0F, 20.0F));
        // At depth 3 the cushion is two fifths of the way from 0.75 to 0.1, so 0.49, and ceil(17 *
        // 0.49) = ceil(8.33) = 9.
        assertEquals(20.0F - (float) Math.ceil(17 * (0.75F + 0.4F * (0.1F - 0.75F))), healthAfterFall(3, 20.0F, 20.0F));
        assertEquals(20.0F - 2, healthAfterFall(6, 20.0F, 20.0F));
        RTConfig.WATER_DAMAGE_SCALE.set(2.0D);
        // Past depth 6 the cushion stays at 0.1, giving 2, and a scale of 2.0 doubles that to 4.
        assertEquals(20.0F - 4, healthAfterFall(9, 20.0F, 20.0F));
    }

    @Test
    void shortFallsSwimmersAndTheSwitchOffCostNothing() {
        // Falling 2 blocks to the block above the water is a 3-block drop, not more than the minimum.
        assertEquals(20.0F, healthAfterFall(3, 2.0F, 20.0F));
        // A minimum fall of 25 is more than this 20-block fall, so nothing is charged; 3.0 is set
        // back after.
        RTConfig.WATER_MIN_FALL_DISTANCE.set(25.0D);
        assertEquals(20.0F, healthAfterFall(3, 20.0F, 20.0F));
        RTConfig.WATER_MIN_FALL_DISTANCE.set(3.0D);
        RTConfig.WATER_ENABLED.set(false);
        assertEquals(20.0F, healthAfterFall(3, 20.0F, 20.0F));
        RTConfig.WATER_ENABLED.set(true);

        // The swimmer starts at y 1.5 inside the depth-3 water the last fall left behind, so its
        // fall distance of 20 costs nothing there.
        Player swimmer = new Player(level, "Steve");
        swimmer.setPos(0.5D, 1.5D, 0.5D);
        swimmer.fallDistance = 20.0F;
        swimmer.move(MoverType.SELF, new Vec3(0.0D, -0.5D, 0.0D));
        assertEquals(20.0F, swimmer.getHealth());
    }

    @Test
    void lethalWaterLandingsGetTheirOwnDeathMessages() {
        healthAfterFall(1, 50.0F, 20.0F);
        assertDeathMessageFrom("kiddy_pool", "one_cubic_meter", "face_down");
        healthAfterFall(1, 9.0F, 5.0F); // ceil(4.5) kills
        assertDeathMessageFrom("kiddy_pool", "one_cubic_meter", "face_down");
        healthAfterFall(3, 50.0F, 20.0F);
        assertDeathMessageFrom("show_off", "humbled", "flattened");
        // A 20-block fall at depth 3 deals 9, lethal at 5 health, yet draws from another set of
        // messages than the 50-block fall at the same depth.
        healthAfterFall(3, 20.0F, 5.0F);
        assertDeathMessageFrom("wet_surface", "belly_flop", "physics");
        RTConfig.WATER_DEATH_MESSAGES.set(false);
        healthAfterFall(3, 20.0F, 5.0F);
        // With the switch off, the plain fall death message is used.
        assertEquals("Steve hit the ground too hard", level.messages.remove(0).getString());
    }

    @Test
    void fastArrowShattersGlassAndFliesOnSlower() {
        // At speed 2.0 along z the arrow breaks the glass at z 3 with no item dropped and goes on
        // at 1.2, past z 4.
        Arrow arrow = shoot(new Arrow(level), Blocks.GLASS, 2.0D);
        assertSame(Blocks.AIR, level.getBlockState(new BlockPos(0, 1, 3)).getBlock());
        assertTrue(level.entities.stream().noneMatch(ItemEntity.class::isInstance));
        assertEquals(SoundEvents.GLASS_BREAK, level.sounds.get(0).sound());
        assertEquals(1.2D, arrow.getDeltaMovement().z, 1e-9);
        assertTrue(arrow.getZ() > 4.0D);
    }

    @Test
    void slowArrowsSturdyBlocksAndTridentsStopInTheBlock() {
        // An arrow at 0.45 does not break glass, stone stops even a fast arrow, and a trident
        // stops in glass once PROJECTILE_AFFECT_TRIDENTS is off.
        assertStuck(shoot(new Arrow(level), Blocks.GLASS, 0.45D), Blocks.GLASS);
        assertStuck(shoot(new Arrow(level), Blocks.STONE, 2.0D), Blocks.STONE);
        RTConfig.PROJECTILE_AFFECT_TRIDENTS.set(false);
        assertStuck(shoot(new ThrownTrident(level), Blocks.GLASS, 2.0D), Blocks.GLASS);
    }

    // The player falls half a block a move from the given height above the block over the water, where the
    // impact is charged.
    private float healthAfterFall(int depth, float height, float health) {
        // Rebuilds the column at x 0, z 0 from y -1 to 60: stone under, water from y 0 up to depth
        // - 1, air above, replacing what the last call placed.
        for (int y = -1; y <= 60; y++) {
            Block block = y < 0 ? Blocks.STONE : y < depth ? Blocks.WATER : Blocks.AIR;
            level.setBlockAndUpdate(new BlockPos(0, y, 0), block.defaultBlockState());
        }
        Player player = new Player(level, "Steve");
        player.setHealth(health);
        player.setPos(0.5D, depth + 1 + height, 0.5D);
        while (!player.isInWater()) {
            player.move(MoverType.SELF, new Vec3(0.0D, -0.5D, 0.0D));
        }
        return player.getHealth();
    }

    private void assertDeathMessageFrom(String... keys) {
        // Removes the oldest message, so each call consumes one; the startsWith check fails if a
        // raw key is shown.
        String message = level.messages.remove(0).getString();
        List<String> expected = Stream.of(keys).map(key -> Component.translatable(
                "death.realism_tweaks_reworked.water_impact." + key, "Steve").getString()).toList();
        assertTrue(expected.contains(message) && message.contains("Steve") && !message.startsWith("death."), message);
    }

    private <T extends AbstractArrow> T shoot(T arrow, Block target, double speed) {
        // The target sits at (0, 1, 3) on every call, replacing any block left there; the arrow
        // starts at z 0.5 and gets 8 ticks.
        level.setBlockAndUpdate(new BlockPos(0, 1, 3), target.defaultBlockState());
        arrow.setPos(0.5D, 1.5D, 0.5D);
        arrow.setDeltaMovement(new Vec3(0.0D, 0.0D, speed));
        tick(arrow, 8);
        return arrow;
    }

    private void assertStuck(AbstractArrow arrow, Block target) {
        // Stuck means the block is intact, the projectile has no motion and its z is still within
        // block 3.
        assertSame(target, level.getBlockState(new BlockPos(0, 1, 3)).getBlock());
        assertEquals(Vec3.ZERO, arrow.getDeltaMovement());
        assertEquals(3, (int) arrow.getZ());
    }
}
