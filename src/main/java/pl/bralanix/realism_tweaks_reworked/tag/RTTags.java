/*
 * Holds block tag keys in the realism_tweaks_reworked namespace, all built when the class loads
 * through the private helper below; which blocks belong to each tag is set by data.
 */
package pl.bralanix.realism_tweaks_reworked.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class RTTags {

    private RTTags() {
    }

    public static final TagKey<Block> CRUSHED_WITH_DROP = tag("crushed_with_drop");
    public static final TagKey<Block> CRUSHED_NO_DROP = tag("crushed_no_drop");
    public static final TagKey<Block> BREAKABLE_BY_PROJECTILE = tag("breakable_by_projectile");

    /**
     * Works like the item helper but uses the block registry, so these keys only match blocks,
     * even where a path matches an item tag's.
     */
    private static TagKey<Block> tag(String path) {
        return TagKey.create(
                Registries.BLOCK,
                ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", path)
        );
    }
}
