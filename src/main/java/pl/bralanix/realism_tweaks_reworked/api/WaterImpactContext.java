/*
 * Immutable record pairing an integer depth with a float fall distance.
 */
package pl.bralanix.realism_tweaks_reworked.api;

public record WaterImpactContext(int depth, float fallDistance) {
}
