// Stand-in for Minecraft's BuiltInRegistries, in the order the loader fires them.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

import java.util.List;

public final class BuiltInRegistries {
    /**
     * Unknown ids give null, where the game's block, item, fluid and entity registries give a
     * default entry.
     */
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, null);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, null);
    public static final Registry<Fluid> FLUID = new Registry<>(Registries.FLUID, null);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE, null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT, null);
    public static final List<Registry<?>> REGISTRIES = List.of(BLOCK, FLUID, MOB_EFFECT, ENTITY_TYPE, ITEM);

    private BuiltInRegistries() {}
}
