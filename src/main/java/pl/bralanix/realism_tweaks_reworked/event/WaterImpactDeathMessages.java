package pl.bralanix.realism_tweaks_reworked.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Builds the death {@link Component} for a water impact. Three flavors, picked by how the
 * player hit:
 *
 * <ul>
 *   <li>{@code shallow} — water at most 1 block deep</li>
 *   <li>{@code high_fall} — fall distance above 20 blocks</li>
 *   <li>{@code generic} — everything else</li>
 * </ul>
 *
 * <p>Each flavor has 3 variants picked with the level's random. Translation keys live under
 * {@code death.realism_tweaks_reworked.water_impact.*}.
 */
public final class WaterImpactDeathMessages {

    private static final String PREFIX = "death.realism_tweaks_reworked.water_impact.";

    /**
     * Each entry is appended to PREFIX, giving keys such as
     * death.realism_tweaks_reworked.water_impact.kiddy_pool.
     */
    private static final String[] SHALLOW = {"kiddy_pool", "one_cubic_meter", "face_down"};
    private static final String[] HIGH_FALL = {"show_off", "humbled", "flattened"};
    private static final String[] GENERIC = {"wet_surface", "belly_flop", "physics"};

    /**
     * Picks a flavor and returns the death message component for the given player.
     *
     * @param player       the victim
     * @param depth        water depth in blocks
     * @param fallDistance the player's fall distance (used to detect a high-altitude dive)
     * @return the translatable death message with the player's display name as argument
     */
    public static Component build(Player player, int depth, float fallDistance) {
        String[] pool;
        // Shallow is checked first. A 30-block fall into water 1 block deep still picks a shallow
        // message.
        if (depth <= 1) {
            pool = SHALLOW;
        } else if (fallDistance > 20f) {
            pool = HIGH_FALL;
        } else {
            pool = GENERIC;
        }
        // nextInt(pool.length) picks each variant uniformly. An empty array would make nextInt
        // fail.
        String key = PREFIX + pool[player.level().random.nextInt(pool.length)];
        // The display name is passed as the only translation argument.
        return Component.translatable(key, player.getDisplayName());
    }

    private WaterImpactDeathMessages() {
    }
}
