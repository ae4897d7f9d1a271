/*
 * Builds a Cloth Config screen that edits the values held in RTConfig, grouped into seven
 * categories. Each entry starts from the config's current value and offers a fixed reset value
 * and, for numbers, a range. Each entry also gets a save consumer that writes the edited value
 * back through the config value's setter. When the user saves, the saving runnable then writes
 * both specs to file. Every label and tooltip is a translation key built by key().
 */
package pl.bralanix.realism_tweaks_reworked.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

public final class RTClothConfigScreen {

    public static Screen create(Screen parent) {
        // The parent screen is where the user returns on close. The title and every later label
        // are translation keys, so the visible text comes from language files.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(key("title"))
                .setSavingRunnable(() -> {
                    RTConfig.SPEC.save();
                    RTConfig.CLIENT_SPEC.save();
                });
        // One entry builder serves every category below.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory heavy = builder.getOrCreateCategory(key("category.heavy_objects"));
        // Every entry follows this pattern. The second argument is the value shown when the screen
        // opens, and setDefaultValue is what the reset button restores. The method reference
        // receives the new value only on save. Tooltip keys are the label key plus ".tooltip".
        heavy.addEntry(entryBuilder.startBooleanToggle(key("heavy.enabled"), RTConfig.HEAVY_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("heavy.enabled.tooltip"))
                .setSaveConsumer(RTConfig.HEAVY_ENABLED::set)
                .build());
        heavy.addEntry(entryBuilder.startBooleanToggle(key("heavy.affect_gravity"),
                        RTConfig.HEAVY_AFFECT_GRAVITY_BLOCKS.get())
                .setDefaultValue(true)
                .setTooltip(key("heavy.affect_gravity.tooltip"))
                .setSaveConsumer(RTConfig.HEAVY_AFFECT_GRAVITY_BLOCKS::set)
                .build());
        heavy.addEntry(entryBuilder.startBooleanToggle(key("heavy.damage_entities"),
                        RTConfig.HEAVY_DAMAGE_GRAVITY_ENTITIES.get())
                .setDefaultValue(true)
                .setTooltip(key("heavy.damage_entities.tooltip"))
                .setSaveConsumer(RTConfig.HEAVY_DAMAGE_GRAVITY_ENTITIES::set)
                .build());
        // A double field bounded here to 0 through 40 with reset value 1.0. The maximum entry
        // below is a separate integer field bounded to 0 through 1000.
        heavy.addEntry(entryBuilder.startDoubleField(key("heavy.damage_per_block"),
                        RTConfig.HEAVY_DAMAGE_PER_BLOCK.get())
                .setDefaultValue(1.0D)
                .setMin(0.0D)
                .setMax(40.0D)
                .setTooltip(key("heavy.damage_per_block.tooltip"))
                .setSaveConsumer(RTConfig.HEAVY_DAMAGE_PER_BLOCK::set)
                .build());
        heavy.addEntry(entryBuilder.startIntField(key("heavy.damage_max"),
                        RTConfig.HEAVY_DAMAGE_MAX.get())
                .setDefaultValue(20)
                .setMin(0)
                .setMax(1000)
                .setTooltip(key("heavy.damage_max.tooltip"))
                .setSaveConsumer(RTConfig.HEAVY_DAMAGE_MAX::set)
                .build());

        // The water category mixes toggles, doubles and one integer field, all backed by WATER_*
        // values.
        ConfigCategory water = builder.getOrCreateCategory(key("category.water_impact"));
        water.addEntry(entryBuilder.startBooleanToggle(key("water.enabled"), RTConfig.WATER_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("water.enabled.tooltip"))
                .setSaveConsumer(RTConfig.WATER_ENABLED::set)
                .build());
        // Minimum fall distance is bounded to 0 through 256 and resets to 3.0.
        water.addEntry(entryBuilder.startDoubleField(key("water.min_fall"),
                        RTConfig.WATER_MIN_FALL_DISTANCE.get())
                .setDefaultValue(3.0D)
                .setMin(0.0D)
                .setMax(256.0D)
                .setTooltip(key("water.min_fall.tooltip"))
                .setSaveConsumer(RTConfig.WATER_MIN_FALL_DISTANCE::set)
                .build());
        // The damage scale accepts 0 through 5 here and resets to 1.0.
        water.addEntry(entryBuilder.startDoubleField(key("water.damage_scale"),
                        RTConfig.WATER_DAMAGE_SCALE.get())
                .setDefaultValue(1.0D)
                .setMin(0.0D)
                .setMax(5.0D)
                .setTooltip(key("water.damage_scale.tooltip"))
                .setSaveConsumer(RTConfig.WATER_DAMAGE_SCALE::set)
                .build());
        // Safe depth and pressure start depth are the only integer fields with a minimum of 1;
        // every other integer field accepts 0.
        water.addEntry(entryBuilder.startIntField(key("water.safe_depth"),
                        RTConfig.WATER_SAFE_DEPTH.get())
                .setDefaultValue(6)
                .setMin(1)
                .setMax(256)
                .setTooltip(key("water.safe_depth.tooltip"))
                .setSaveConsumer(RTConfig.WATER_SAFE_DEPTH::set)
                .build());
        // The shallow and deep cushions are both limited to 0 through 1, with reset values of 0.75
        // and 0.1 respectively.
        water.addEntry(entryBuilder.startDoubleField(key("water.shallow_cushion"),
                        RTConfig.WATER_SHALLOW_CUSHION.get())
                .setDefaultValue(0.75D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("water.shallow_cushion.tooltip"))
                .setSaveConsumer(RTConfig.WATER_SHALLOW_CUSHION::set)
                .build());
        water.addEntry(entryBuilder.startDoubleField(key("water.deep_cushion"),
                        RTConfig.WATER_DEEP_CUSHION.get())
                .setDefaultValue(0.1D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("water.deep_cushion.tooltip"))
                .setSaveConsumer(RTConfig.WATER_DEEP_CUSHION::set)
                .build());
        water.addEntry(entryBuilder.startBooleanToggle(key("water.death_messages"),
                        RTConfig.WATER_DEATH_MESSAGES.get())
                .setDefaultValue(true)
                .setTooltip(key("water.death_messages.tooltip"))
                .setSaveConsumer(RTConfig.WATER_DEATH_MESSAGES::set)
                .build());

        // The projectile toggles and doubles are backed by the PROJECTILE_* values.
        ConfigCategory projectiles = builder.getOrCreateCategory(key("category.projectiles"));
        projectiles.addEntry(entryBuilder.startBooleanToggle(key("projectile.enabled"),
                        RTConfig.PROJECTILE_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("projectile.enabled.tooltip"))
                .setSaveConsumer(RTConfig.PROJECTILE_ENABLED::set)
                .build());
        // Minimum velocity is bounded to 0 through 10 and resets to 0.5.
        projectiles.addEntry(entryBuilder.startDoubleField(key("projectile.min_velocity"),
                        RTConfig.PROJECTILE_MIN_VELOCITY.get())
                .setDefaultValue(0.5D)
                .setMin(0.0D)
                .setMax(10.0D)
                .setTooltip(key("projectile.min_velocity.tooltip"))
                .setSaveConsumer(RTConfig.PROJECTILE_MIN_VELOCITY::set)
                .build());
        // Velocity retained is limited to 0 through 1 and resets to 0.6.
        projectiles.addEntry(entryBuilder.startDoubleField(key("projectile.velocity_retained"),
                        RTConfig.PROJECTILE_VELOCITY_RETAINED.get())
                .setDefaultValue(0.6D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("projectile.velocity_retained.tooltip"))
                .setSaveConsumer(RTConfig.PROJECTILE_VELOCITY_RETAINED::set)
                .build());
        projectiles.addEntry(entryBuilder.startBooleanToggle(key("projectile.affect_tridents"),
                        RTConfig.PROJECTILE_AFFECT_TRIDENTS.get())
                .setDefaultValue(true)
                .setTooltip(key("projectile.affect_tridents.tooltip"))
                .setSaveConsumer(RTConfig.PROJECTILE_AFFECT_TRIDENTS::set)
                .build());

        // In the thin-ice category, the break chance is the only number field; the other three
        // entries are toggles.
        ConfigCategory ice = builder.getOrCreateCategory(key("category.thin_ice"));
        ice.addEntry(entryBuilder.startBooleanToggle(key("ice.enabled"), RTConfig.ICE_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("ice.enabled.tooltip"))
                .setSaveConsumer(RTConfig.ICE_ENABLED::set)
                .build());
        // Like the other chance fields, the break chance is limited to 0 through 1; it resets to
        // 0.08.
        ice.addEntry(entryBuilder.startDoubleField(key("ice.break_chance"),
                        RTConfig.ICE_BREAK_CHANCE.get())
                .setDefaultValue(0.08D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("ice.break_chance.tooltip"))
                .setSaveConsumer(RTConfig.ICE_BREAK_CHANCE::set)
                .build());
        ice.addEntry(entryBuilder.startBooleanToggle(key("ice.requires"),
                        RTConfig.ICE_REQUIRES_SPRINT_OR_ARMOR.get())
                .setDefaultValue(true)
                .setTooltip(key("ice.requires.tooltip"))
                .setSaveConsumer(RTConfig.ICE_REQUIRES_SPRINT_OR_ARMOR::set)
                .build());
        ice.addEntry(entryBuilder.startBooleanToggle(key("ice.affect_frosted"),
                        RTConfig.ICE_AFFECT_FROSTED.get())
                .setDefaultValue(true)
                .setTooltip(key("ice.affect_frosted.tooltip"))
                .setSaveConsumer(RTConfig.ICE_AFFECT_FROSTED::set)
                .build());

        ConfigCategory pressure = builder.getOrCreateCategory(key("category.underwater_pressure"));
        // This is the only toggle whose reset value is false; every other boolean entry resets to
        // true.
        pressure.addEntry(entryBuilder.startBooleanToggle(key("pressure.enabled"),
                        RTConfig.PRESSURE_ENABLED.get())
                .setDefaultValue(false)
                .setTooltip(key("pressure.enabled.tooltip"))
                .setSaveConsumer(RTConfig.PRESSURE_ENABLED::set)
                .build());
        pressure.addEntry(entryBuilder.startIntField(key("pressure.start_depth"),
                        RTConfig.PRESSURE_START_DEPTH.get())
                .setDefaultValue(8)
                .setMin(1)
                .setMax(256)
                .setTooltip(key("pressure.start_depth.tooltip"))
                .setSaveConsumer(RTConfig.PRESSURE_START_DEPTH::set)
                .build());
        // Severity accepts 0 through 10 and resets to 0.5.
        pressure.addEntry(entryBuilder.startDoubleField(key("pressure.severity"),
                        RTConfig.PRESSURE_SEVERITY.get())
                .setDefaultValue(0.5D)
                .setMin(0.0D)
                .setMax(10.0D)
                .setTooltip(key("pressure.severity.tooltip"))
                .setSaveConsumer(RTConfig.PRESSURE_SEVERITY::set)
                .build());

        ConfigCategory food = builder.getOrCreateCategory(key("category.food_poisoning"));
        food.addEntry(entryBuilder.startBooleanToggle(key("poison.enabled"),
                        RTConfig.FOOD_POISONING_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("poison.enabled.tooltip"))
                .setSaveConsumer(RTConfig.FOOD_POISONING_ENABLED::set)
                .build());
        // The poison chance and severe chance both range 0 through 1, with reset values of 0.3 and
        // 0.6.
        food.addEntry(entryBuilder.startDoubleField(key("poison.chance"),
                        RTConfig.POISON_CHANCE.get())
                .setDefaultValue(0.3D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("poison.chance.tooltip"))
                .setSaveConsumer(RTConfig.POISON_CHANCE::set)
                .build());
        food.addEntry(entryBuilder.startDoubleField(key("poison.severe_chance"),
                        RTConfig.POISON_SEVERE_CHANCE.get())
                .setDefaultValue(0.6D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("poison.severe_chance.tooltip"))
                .setSaveConsumer(RTConfig.POISON_SEVERE_CHANCE::set)
                .build());
        // Duration is an integer field bounded to 0 through 600 with reset value 20; the bleed
        // duration below uses the same bounds.
        food.addEntry(entryBuilder.startIntField(key("poison.duration"),
                        RTConfig.POISON_DURATION_SECONDS.get())
                .setDefaultValue(20)
                .setMin(0)
                .setMax(600)
                .setTooltip(key("poison.duration.tooltip"))
                .setSaveConsumer(RTConfig.POISON_DURATION_SECONDS::set)
                .build());
        // The severe amplifier is limited to 0 through 4 and resets to 1.
        food.addEntry(entryBuilder.startIntField(key("poison.severe_amplifier"),
                        RTConfig.POISON_SEVERE_AMPLIFIER.get())
                .setDefaultValue(1)
                .setMin(0)
                .setMax(4)
                .setTooltip(key("poison.severe_amplifier.tooltip"))
                .setSaveConsumer(RTConfig.POISON_SEVERE_AMPLIFIER::set)
                .build());
        food.addEntry(entryBuilder.startBooleanToggle(key("poison.nausea"),
                        RTConfig.POISON_NAUSEA.get())
                .setDefaultValue(true)
                .setTooltip(key("poison.nausea.tooltip"))
                .setSaveConsumer(RTConfig.POISON_NAUSEA::set)
                .build());
        // Turning this off hides both FoodTooltipHandler's lines and the AppleSkin warning glyph.
        // Turning off poison.enabled above hides them too, because both handlers check the two
        // values.
        food.addEntry(entryBuilder.startBooleanToggle(key("poison.warning_tooltip"),
                        RTConfig.POISON_WARNING_TOOLTIP.get())
                .setDefaultValue(true)
                .setTooltip(key("poison.warning_tooltip.tooltip"))
                .setSaveConsumer(RTConfig.POISON_WARNING_TOOLTIP::set)
                .build());

        ConfigCategory bleeding = builder.getOrCreateCategory(key("category.bleeding"));
        bleeding.addEntry(entryBuilder.startBooleanToggle(key("bleed.enabled"),
                        RTConfig.BLEED_ENABLED.get())
                .setDefaultValue(true)
                .setTooltip(key("bleed.enabled.tooltip"))
                .setSaveConsumer(RTConfig.BLEED_ENABLED::set)
                .build());
        // The bleed chance follows the same 0 through 1 bounds as the other chances, with reset
        // value 0.25.
        bleeding.addEntry(entryBuilder.startDoubleField(key("bleed.chance"),
                        RTConfig.BLEED_CHANCE.get())
                .setDefaultValue(0.25D)
                .setMin(0.0D)
                .setMax(1.0D)
                .setTooltip(key("bleed.chance.tooltip"))
                .setSaveConsumer(RTConfig.BLEED_CHANCE::set)
                .build());
        // Minimum damage is bounded to 0 through 100 with reset value 2.0.
        bleeding.addEntry(entryBuilder.startDoubleField(key("bleed.min_damage"),
                        RTConfig.BLEED_MIN_DAMAGE.get())
                .setDefaultValue(2.0D)
                .setMin(0.0D)
                .setMax(100.0D)
                .setTooltip(key("bleed.min_damage.tooltip"))
                .setSaveConsumer(RTConfig.BLEED_MIN_DAMAGE::set)
                .build());
        bleeding.addEntry(entryBuilder.startIntField(key("bleed.duration"),
                        RTConfig.BLEED_DURATION_SECONDS.get())
                .setDefaultValue(10)
                .setMin(0)
                .setMax(600)
                .setTooltip(key("bleed.duration.tooltip"))
                .setSaveConsumer(RTConfig.BLEED_DURATION_SECONDS::set)
                .build());
        // The per-tick bleed damage value is bounded to 0 through 20 with reset value 1.0.
        bleeding.addEntry(entryBuilder.startDoubleField(key("bleed.damage"),
                        RTConfig.BLEED_DAMAGE.get())
                .setDefaultValue(1.0D)
                .setMin(0.0D)
                .setMax(20.0D)
                .setTooltip(key("bleed.damage.tooltip"))
                .setSaveConsumer(RTConfig.BLEED_DAMAGE::set)
                .build());

        // Returns the finished screen. The save consumers and the saving runnable run only when
        // the user saves, so closing without saving leaves RTConfig unchanged.
        return builder.build();
    }

    /**
     * Prefixes every key with the mod's config namespace: key("heavy.enabled") yields
     * "config.realism_tweaks_reworked.heavy.enabled".
     */
    private static Component key(String path) {
        return Component.translatable("config.realism_tweaks_reworked." + path);
    }

    /**
     * Private constructor, because the class offers only static methods.
     */
    private RTClothConfigScreen() {
    }
}
