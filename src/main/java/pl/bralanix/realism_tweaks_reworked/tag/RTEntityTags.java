package pl.bralanix.realism_tweaks_reworked.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class RTEntityTags {
    private RTEntityTags() {
    }

    public static final TagKey<EntityType<?>> CAUSES_BLEEDING =
            tag("causes_bleeding");

    /**
     * Which entity types belong to the tag comes from entity type tag files in data packs under
     * this namespace.
     */
    private static TagKey<EntityType<?>> tag(String path) {
        return TagKey.create(
                Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", path)
        );
    }
}
