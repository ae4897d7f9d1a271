package pl.bralanix.realism_tweaks_reworked.event;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

/**
 * Per-tick realism systems that don't have a more specific lifecycle event:
 * <ul>
 *   <li>{@link #tryCrackThinIce(Player, Level)} — players can break the ice under their feet</li>
 *   <li>{@link #applyUnderwaterPressure(Player, Level)} — deep-water pressure drains extra air</li>
 * </ul>
 *
 * The pressure logic measures the contiguous water column starting at the player's eye level.
 * Once it reaches the configured start depth, extra air is drained scaled linearly by
 * {@code (depth - threshold + 1) * severity}, applied once every 5 ticks.
 */
@EventBusSubscriber(modid = "realism_tweaks_reworked")
public final class RealismTickHandler {

    /** Air level at or below which no further pressure drain is applied. */
    private static final int AIR_DROWNING_THRESHOLD = -20;
    /** Extra blocks scanned above the start depth in {@link #waterColumnAboveEye}. */
    private static final int PRESSURE_SCAN_PADDING = 48;
    /** Pressure air-loss is applied every Nth tick. */
    private static final int PRESSURE_CHECK_INTERVAL = 5;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        if (level.isClientSide()) return;
        if (RTConfig.ICE_ENABLED.get()) {
            tryCrackThinIce(player, level);
        }
        // Ice is rolled on every tick. Pressure runs only when tickCount is a multiple of the
        // interval.
        if (RTConfig.PRESSURE_ENABLED.get()
                && player.tickCount % PRESSURE_CHECK_INTERVAL == 0) {
            applyUnderwaterPressure(player, level);
        }
    }

    /**
     * Replaces the thin-ice block directly under a player with water when their roll
     * succeeds. Crouching players are excluded.
     */
    private static void tryCrackThinIce(Player player, Level level) {
        if (player.isCrouching()) return;
        BlockPos below = player.blockPosition().below();
        BlockState floor = level.getBlockState(below);
        if (!isThinIce(floor)) return;
        // Only crack ice that is actually covering a water body — surface ice on land stays safe.
        if (!level.getBlockState(below.below()).getFluidState().is(FluidTags.WATER)) return;
        // When this option is on, sprinting or any armor is enough to crack the ice. Players with
        // neither are skipped.
        if (RTConfig.ICE_REQUIRES_SPRINT_OR_ARMOR.get()
                && !player.isSprinting()
                && player.getArmorValue() <= 0) return;
        // The roll happens on every tick spent standing on ice. A chance of 0.05 gives about a 64%
        // break chance within one second.
        if (level.random.nextFloat() >= RTConfig.ICE_BREAK_CHANCE.get()) return;
        // Level event 2001 plays the block-break particles and sound for the given state.
        level.levelEvent(2001, below, Block.getId(floor));
        // Water replaces the ice, so the player drops into the water body found below it.
        level.setBlockAndUpdate(below, Blocks.WATER.defaultBlockState());
    }

    private static boolean isThinIce(BlockState state) {
        if (state.is(Blocks.ICE)) return true;
        return RTConfig.ICE_AFFECT_FROSTED.get() && state.is(Blocks.FROSTED_ICE);
    }

    /**
     * Drains extra air when the player is under at least {@link
     * RTConfig#PRESSURE_START_DEPTH PRESSURE_START_DEPTH} blocks of water. The penalty grows
     * linearly with excess depth. Nothing is subtracted once air is at or below the drowning
     * threshold.
     */
    private static void applyUnderwaterPressure(Player player, Level level) {
        // Eyes must be in water, since the column scan starts at eye level.
        if (!player.isUnderWater()) return;
        int startDepth = RTConfig.PRESSURE_START_DEPTH.get();
        int column = waterColumnAboveEye(player, level, startDepth);
        // Shallower columns, including 0, cause no drain.
        if (column < startDepth) return;
        int air = player.getAirSupply();
        // The check uses air before the drain, so one step can take air past this value.
        if (air <= AIR_DROWNING_THRESHOLD) return;
        // Example: column 12, start depth 10, severity 0.5 gives ceil(3 × 0.5) = 2 per tick.
        int perTick = (int) Math.ceil((column - startDepth + 1) * RTConfig.PRESSURE_SEVERITY.get());
        // The per-tick amount is multiplied by the interval because the check runs once every 5
        // ticks. The example gives 10 air per check.
        int extra = perTick * PRESSURE_CHECK_INTERVAL;
        // The write is skipped when the computed drain is zero or less, as with a severity of 0.
        if (extra > 0) {
            player.setAirSupply(air - extra);
        }
    }

    /**
     * Counts the contiguous run of water blocks starting at the player's eye position and
     * going up, stopping at the first non-water block. Capped at
     * {@code needed + PRESSURE_SCAN_PADDING}.
     *
     * @param player the player
     * @param level  the server level
     * @param needed the depth threshold
     * @return the column height (eye inclusive), always {@code >= 0}
     */
    private static int waterColumnAboveEye(Player player, Level level, int needed) {
        BlockPos pos = player.blockPosition();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        int x = pos.getX();
        int z = pos.getZ();
        int eyeY = Mth.floor(player.getEyeY());
        // The scan is bounded. Deeper water is reported as needed + 48, which caps the drain.
        int max = needed + PRESSURE_SCAN_PADDING;
        int column = 0;
        // dy = 0 is the eye block itself, so the column includes it.
        for (int dy = 0; dy < max; dy++) {
            cursor.set(x, eyeY + dy, z);
            // Any fluid state tagged as water counts, including the fluid in waterlogged blocks.
            if (!level.getFluidState(cursor).is(FluidTags.WATER)) break;
            column++;
        }
        return column;
    }

    private RealismTickHandler() {
    }
}
