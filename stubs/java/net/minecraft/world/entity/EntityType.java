// Stand-in for Minecraft's EntityType: an id, a height and an eye height.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Holds only a height and an eye height per type; unlike Minecraft's EntityType, it has no width,
 * entity factory or spawn settings, so it cannot create entities.
 */
public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = register("player", 1.8F, 1.62F);
    public static final EntityType<Entity> ZOMBIE = register("zombie", 1.95F, 1.74F);
    public static final EntityType<Entity> WOLF = register("wolf", 0.85F, 0.68F);
    public static final EntityType<Entity> ITEM = register("item", 0.25F, 0.2125F);
    public static final EntityType<Entity> FALLING_BLOCK = register("falling_block", 0.98F, 0.8F);
    public static final EntityType<Entity> ARROW = register("arrow", 0.5F, 0.13F);
    public static final EntityType<Entity> TRIDENT = register("trident", 0.5F, 0.13F);

    private final float height;
    private final float eyeHeight;

    private EntityType(float height, float eyeHeight) {
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    private static EntityType<Entity> register(String name, float height, float eyeHeight) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>(height, eyeHeight));
    }

    public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
}
