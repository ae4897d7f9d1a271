/*
 * Checks four world rules in a ServerLevel: heavy blocks crushing soft blocks when placed, falling
 * blocks crushing on the way and hurting what they land on, players cracking ice over water, and
 * extra air loss in deep water. Placement crushing is set off by posting a
 * BlockEvent.EntityPlaceEvent, falling blocks move by ticking the level, and players are ticked
 * directly. Blocks and drops persist between helper calls in one test, so the crush cases use
 * separate x positions.
 */
package pl.bralanix.realism_tweaks_reworked;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

import java.util.List;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

/** Heavy objects, thin ice and underwater pressure in a stand-in server level. */
class WorldTest extends ModTest {
    private final ServerLevel level = new ServerLevel(42L);

    @Test
    void placedHeavyBlocksCrushSoftBlocksBelow() {
        assertSame(Blocks.AIR, blockLeftUnder(Blocks.ANVIL, Blocks.PUMPKIN, 0));
        // The pumpkin becomes a pumpkin item drop, with a poof particle and a wood break sound at
        // the block's centre.
        assertEquals(List.of("minecraft:pumpkin"), drops());
        assertEquals(ParticleTypes.POOF, level.particles.get(0).type());
        assertEquals(new ServerLevel.Sound(SoundEvents.WOOD_BREAK, SoundSource.BLOCKS,
                0.5D, 0.5D, 0.5D, 0.9F, 0.6F), level.sounds.get(0));

        assertSame(Blocks.AIR, blockLeftUnder(Blocks.ANVIL, Blocks.SHORT_GRASS, 2));
        // Drops pile up in the level, so the total staying at 1 shows the crushed grass dropped
        // nothing.
        assertEquals(1, drops().size());
        assertSame(Blocks.STONE, blockLeftUnder(Blocks.ANVIL, Blocks.STONE, 4));
        RTConfig.HEAVY_AFFECT_GRAVITY_BLOCKS.set(false);
        // Sand crushes only while HEAVY_AFFECT_GRAVITY_BLOCKS is on; the second call at x 6 places
        // a fresh pumpkin under it.
        assertSame(Blocks.PUMPKIN, blockLeftUnder(Blocks.SAND, Blocks.PUMPKIN, 6));
        RTConfig.HEAVY_AFFECT_GRAVITY_BLOCKS.set(true);
        assertSame(Blocks.AIR, blockLeftUnder(Blocks.SAND, Blocks.PUMPKIN, 6));
    }

    @Test
    void fallingBlocksCrushOnTheWayAndHurtWhatTheyLandOn() {
        RTConfig.HEAVY_DAMAGE_PER_BLOCK.set(0.5D);
        float[] fallen = new float[1];
        float damage = fallOnZombie(Blocks.SAND, 0, fallen);
        // Damage is 0.5 per block of the fall distance read on the landing tick, and the pumpkin
        // at y 5 was crushed on the way.
        assertEquals(0.5F * fallen[0], damage, 1e-4F);
        assertSame(Blocks.AIR, level.getBlockState(new BlockPos(0, 5, 0)).getBlock());
        assertEquals(List.of("minecraft:pumpkin"), drops());

        RTConfig.HEAVY_DAMAGE_MAX.set(2);
        assertEquals(2.0F, fallOnZombie(Blocks.SAND, 2, fallen), 1e-4F);
        // An anvil keeps its own damage of 2 per block fallen.
        damage = fallOnZombie(Blocks.ANVIL, 4, fallen);
        // The anvil takes 2 per block fallen whatever the per-block setting, and with the cap of 2
        // still set it comes out well above 2 for a fall of several blocks.
        assertEquals(2.0F * fallen[0], damage, 1e-4F);
    }

    @Test
    void sprintingOrArmouredPlayerCracksThinIceOverWater() {
        RTConfig.ICE_BREAK_CHANCE.set(1.0D);
        assertTrue(cracks(Blocks.ICE, Blocks.WATER, player -> player.setSprinting(true)));
        // Cracking turns the ice at y 1 into water and sends level event 2001 with the ice's block
        // id.
        assertEquals(new ServerLevel.LevelEvent(2001, new BlockPos(0, 1, 0), Block.getId(Blocks.ICE.defaultBlockState())),
                level.levelEvents.get(0));
        assertTrue(cracks(Blocks.ICE, Blocks.WATER, player -> player.setArmorValue(2)));

        // Sneaking stops the crack even while sprinting; ice over stone and a player neither
        // sprinting nor armoured do not crack.
        assertFalse(cracks(Blocks.ICE, Blocks.WATER, player -> {
            player.setSprinting(true);
            player.setShiftKeyDown(true);
        }));
        assertFalse(cracks(Blocks.ICE, Blocks.STONE, player -> player.setSprinting(true)));
        assertFalse(cracks(Blocks.ICE, Blocks.WATER, player -> { }));
        RTConfig.ICE_REQUIRES_SPRINT_OR_ARMOR.set(false);
        assertTrue(cracks(Blocks.ICE, Blocks.WATER, player -> { }));
        RTConfig.ICE_AFFECT_FROSTED.set(false);
        // The sprint-or-armour switch is still off here, so frosted ice cracks under a plain
        // player only while ICE_AFFECT_FROSTED is on.
        assertFalse(cracks(Blocks.FROSTED_ICE, Blocks.WATER, player -> { }));
        RTConfig.ICE_AFFECT_FROSTED.set(true);
        assertTrue(cracks(Blocks.FROSTED_ICE, Blocks.WATER, player -> { }));
    }

    @Test
    void deepWaterDrainsExtraAirEveryFifthTick() {
        RTConfig.PRESSURE_ENABLED.set(true);
        // Eyes at y 11.62, water up to y 29: a column of 19 against the start depth of 8.
        assertEquals(300 - (int) Math.ceil((19 - 8 + 1) * 0.5D) * 5, airAfterFiveTicks(29, 300));
        // Water up to y 17 puts less than 8 blocks of water over the eyes, so no extra air is
        // lost.
        assertEquals(300, airAfterFiveTicks(17, 300));
        assertEquals(-20, airAfterFiveTicks(29, -20));
        RTConfig.PRESSURE_SEVERITY.set(0.0D);
        assertEquals(300, airAfterFiveTicks(29, 300));
    }

    private Block blockLeftUnder(Block heavy, Block below, int x) {
        level.setBlockAndUpdate(new BlockPos(x, 0, 0), below.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(x, 1, 0), heavy.defaultBlockState());
        // Posts the place event the crushing reacts to, then reads what is left at y 0.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, new BlockPos(x, 1, 0), heavy.defaultBlockState()));
        return level.getBlockState(new BlockPos(x, 0, 0)).getBlock();
    }

    private List<String> drops() {
        // Lists every item entity in the level as a registry id, including drops from earlier
        // calls in the same test.
        return level.entities.stream().filter(ItemEntity.class::isInstance)
                .map(drop -> BuiltInRegistries.ITEM.getKey(((ItemEntity) drop).getItem().getItem()).toString()).toList();
    }

    // Drops the block from y 11, through a pumpkin at y 5, onto a zombie on stone at y 1; returns the damage taken.
    private float fallOnZombie(Block block, int x, float[] fallen) {
        level.setBlockAndUpdate(new BlockPos(x, 0, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(x, 5, 0), Blocks.PUMPKIN.defaultBlockState());
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.setPos(x + 0.5D, 1.0D, 0.5D);
        level.addFreshEntity(zombie);
        FallingBlockEntity falling = FallingBlockEntity.fall(level, new BlockPos(x, 11, 0), block.defaultBlockState());
        // Runs up to 100 level ticks, stopping once the falling block is removed on landing;
        // fallDistance is read before each tick so it keeps the value of the landing tick.
        for (int tick = 0; tick < 100 && !falling.isRemoved(); tick++) {
            fallen[0] = falling.fallDistance;
            level.tick(() -> true);
        }
        assertSame(block, level.getBlockState(new BlockPos(x, 1, 0)).getBlock());
        return zombie.getMaxHealth() - zombie.getHealth();
    }

    private boolean cracks(Block floor, Block under, Consumer<Player> setup) {
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), under.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 1, 0), floor.defaultBlockState());
        Player player = new Player(level, "Steve");
        // The player stands on the floor block, gets its setup and is ticked once; the floor
        // turning to water counts as a crack.
        player.setPos(0.5D, 2.0D, 0.5D);
        setup.accept(player);
        player.tick();
        return level.getBlockState(new BlockPos(0, 1, 0)).is(Blocks.WATER);
    }

    private int airAfterFiveTicks(int waterTop, int air) {
        for (int y = 0; y <= 40; y++) {
            // Water fills y 0 up to waterTop and air the rest up to 40; the player's feet go at y
            // 10.
            level.setBlockAndUpdate(new BlockPos(0, y, 0), (y <= waterTop ? Blocks.WATER : Blocks.AIR).defaultBlockState());
        }
        Player player = new Player(level, "Steve");
        player.setPos(0.5D, 10.0D, 0.5D);
        player.setAirSupply(air);
        tick(player, 5);
        return player.getAirSupply();
    }
}
