package pl.bralanix.realism_tweaks_reworked.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.tag.RTTags;

/**
 * Gives anvils and other gravity blocks crush-and-drop behavior:
 *
 * <ul>
 *   <li>An anvil (or gravity block, configurable) that is placed on or falls onto a
 *       crushable block destroys that block.</li>
 *   <li>Gravity blocks other than anvils can also gain tunable entity damage on landing.</li>
 * </ul>
 *
 * Crushing is checked both when a block is placed by an entity and on every tick of a
 * downward-moving {@link FallingBlockEntity}.
 */
@EventBusSubscriber(modid = "realism_tweaks_reworked")
public final class HeavyObjectsHandler {

    /** Below this downward velocity a falling block is treated as "properly fallen" and can crush. */
    private static final double FALLING_VELOCITY_THRESHOLD = -0.08D;

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!RTConfig.HEAVY_ENABLED.get()) return;
        // The event level can be an accessor that is not a Level. Those placements are skipped.
        if (!(event.getLevel() instanceof Level level)) return;
        if (level.isClientSide()) return;
        BlockState placed = event.getPlacedBlock();
        if (!isHeavy(placed)) return;
        // Only the block directly under the placed position is checked, once, at placement time.
        crushBelow(level, event.getPos().below());
    }

    @SubscribeEvent
    public static void onFallingBlockTick(EntityTickEvent.Post event) {
        if (!RTConfig.HEAVY_ENABLED.get()) return;
        if (!(event.getEntity() instanceof FallingBlockEntity falling)) return;
        Level level = falling.level();
        if (level.isClientSide()) return;
        if (!isHeavy(falling.getBlockState())) return;
        // Only crush while the block is clearly moving downward.
        if (falling.getDeltaMovement().y() >= FALLING_VELOCITY_THRESHOLD) return;
        // This runs on every tick that passes the velocity check. Blocks along the fall path can
        // each be crushed as the entity reaches them.
        crushBelow(level, falling.blockPosition().below());
    }

    @SubscribeEvent
    public static void onFallingBlockSpawn(EntityJoinLevelEvent event) {
        // Client copies of the entity are ignored before any config is read.
        if (event.getLevel().isClientSide()) return;
        if (!RTConfig.HEAVY_ENABLED.get()) return;
        if (!RTConfig.HEAVY_DAMAGE_GRAVITY_ENTITIES.get()) return;
        if (!(event.getEntity() instanceof FallingBlockEntity falling)) return;
        BlockState state = falling.getBlockState();
        // Gravity blocks only: anvils keep their vanilla damage.
        if (state.is(BlockTags.ANVIL)) return;
        // Anvils are already excluded, so only FallingBlock subclasses get damage. Other
        // falling-block entities keep their own settings.
        if (!(state.getBlock() instanceof FallingBlock)) return;
        // The arguments are damage per block fallen and the damage cap, both read from config when
        // the entity joins.
        falling.setHurtsEntities(
                RTConfig.HEAVY_DAMAGE_PER_BLOCK.get().floatValue(),
                RTConfig.HEAVY_DAMAGE_MAX.get());
    }

    /** Anvil tag is checked first so the gravity-block fallback can stay shallow. */
    private static boolean isHeavy(BlockState state) {
        if (state.is(BlockTags.ANVIL)) return true;
        // Gravity blocks count only while enabled in config. Anvils count regardless.
        return RTConfig.HEAVY_AFFECT_GRAVITY_BLOCKS.get() && state.getBlock() instanceof FallingBlock;
    }

    /**
     * Destroys the soft-block at {@code belowPos} with feedback, if it is in either crushed tag.
     *
     * @param level    the server level
     * @param belowPos the position physically below the landed/falling block
     */
    private static void crushBelow(Level level, BlockPos belowPos) {
        BlockState below = level.getBlockState(belowPos);
        boolean withDrop = below.is(RTTags.CRUSHED_WITH_DROP);
        // A block in both tags is crushed with drops. Blocks in neither tag are left alone.
        if (!withDrop && !below.is(RTTags.CRUSHED_NO_DROP)) return;
        level.destroyBlock(belowPos, withDrop);
        // The state read before destruction is passed along, because the position no longer holds
        // the crushed block.
        spawnCrushFeedback(level, belowPos, below);
    }

    /**
     * Spawns impact feedback (POOF dust + the crushed block's break sound at a lower pitch)
     * at {@code pos}. Does nothing outside a {@link ServerLevel}.
     *
     * @param crushed the block state that was just destroyed (its sound type drives the sound)
     */
    private static void spawnCrushFeedback(Level level, BlockPos pos, BlockState crushed) {
        // The cast gives access to sendParticles. The callers already skip client levels.
        if (!(level instanceof ServerLevel server)) return;
        // Six particles are centred on the block, a quarter block up, spread 0.25 horizontally and
        // 0.05 vertically.
        server.sendParticles(ParticleTypes.POOF,
                pos.getX() + 0.5D, pos.getY() + 0.25D, pos.getZ() + 0.5D,
                6, 0.25D, 0.05D, 0.25D, 0.01D);
        SoundType sound = crushed.getSoundType(server, pos, null);
        // A null player sends the sound to everyone nearby. It plays at 90% of the block's volume
        // and 60% of its pitch, so pitch 1.0 becomes 0.6.
        server.playSound(null, pos, sound.getBreakSound(),
                SoundSource.BLOCKS, sound.getVolume() * 0.9F, sound.getPitch() * 0.6F);
    }

    private HeavyObjectsHandler() {
    }
}
