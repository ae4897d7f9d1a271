/*
 * Builds two NeoForge config specs in one static initializer. Builder b groups the gameplay
 * settings into seven sections with push and pop. Builder c holds a single client display flag.
 * Each public field keeps the typed handle returned by define or defineInRange, and reading it
 * with get() gives the loaded value. All handles are final and assigned only in the static block,
 * so they exist before any other class can read them, and each spec is built only after every
 * value on its builder has been defined.
 */
package pl.bralanix.realism_tweaks_reworked.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All Realism Tweaks settings in one place: a common spec for the gameplay mechanics and a
 * client spec for display preferences.
 */
public final class RTConfig {

    /**
     * Built from builder b once all seven common sections have been popped, so it contains every
     * setting except the tooltip flag.
     */
    public static final ModConfigSpec SPEC;
    /**
     * Built from builder c alone, so its only entry is display.riskyFoodWarningTooltip.
     */
    public static final ModConfigSpec CLIENT_SPEC;

    // --- Heavy Objects ---
    public static final ModConfigSpec.BooleanValue HEAVY_ENABLED;
    public static final ModConfigSpec.BooleanValue HEAVY_AFFECT_GRAVITY_BLOCKS;
    public static final ModConfigSpec.BooleanValue HEAVY_DAMAGE_GRAVITY_ENTITIES;
    /**
     * Accepted range is 0.0 to 40.0 with default 1.0; per the option text, a 30-block fall at the
     * default rate would give 30, which HEAVY_DAMAGE_MAX's default of 20 caps.
     */
    public static final ModConfigSpec.DoubleValue HEAVY_DAMAGE_PER_BLOCK;
    public static final ModConfigSpec.IntValue HEAVY_DAMAGE_MAX;

    // --- Water Impact ---
    public static final ModConfigSpec.BooleanValue WATER_ENABLED;
    /**
     * Defaults to 3.0, so per the option text a fall shorter than three blocks into water deals no
     * impact damage.
     */
    public static final ModConfigSpec.DoubleValue WATER_MIN_FALL_DISTANCE;
    public static final ModConfigSpec.DoubleValue WATER_DAMAGE_SCALE;
    /**
     * The lower bound of 1 keeps the safe depth at least one block, the same depth the shallow
     * cushion describes.
     */
    public static final ModConfigSpec.IntValue WATER_SAFE_DEPTH;
    /**
     * The two cushion values have independent 0.0 to 1.0 ranges, so nothing here forces the deep
     * value to stay below the shallow one.
     */
    public static final ModConfigSpec.DoubleValue WATER_SHALLOW_CUSHION;
    public static final ModConfigSpec.DoubleValue WATER_DEEP_CUSHION;
    /**
     * The key stored in the file is funnyDeathMessages, not the field name.
     */
    public static final ModConfigSpec.BooleanValue WATER_DEATH_MESSAGES;

    // --- Penetrating Projectiles ---
    public static final ModConfigSpec.BooleanValue PROJECTILE_ENABLED;
    public static final ModConfigSpec.DoubleValue PROJECTILE_MIN_VELOCITY;
    /**
     * Per the option text, at the default 0.60 a projectile moving at 2.0 would continue at 1.2
     * after breaking a block.
     */
    public static final ModConfigSpec.DoubleValue PROJECTILE_VELOCITY_RETAINED;
    public static final ModConfigSpec.BooleanValue PROJECTILE_AFFECT_TRIDENTS;

    // --- Thin Ice ---
    public static final ModConfigSpec.BooleanValue ICE_ENABLED;
    /**
     * Per-tick chance: at the default 0.08, the chance ice survives 20 ticks (one second) of
     * standing is 0.92^20, about 0.19, so it cracks within a second about 81% of the time.
     */
    public static final ModConfigSpec.DoubleValue ICE_BREAK_CHANCE;
    public static final ModConfigSpec.BooleanValue ICE_REQUIRES_SPRINT_OR_ARMOR;
    public static final ModConfigSpec.BooleanValue ICE_AFFECT_FROSTED;

    // --- Underwater Pressure ---
    public static final ModConfigSpec.BooleanValue PRESSURE_ENABLED;
    /**
     * Lower bound 1, so pressure can never start at the surface.
     */
    public static final ModConfigSpec.IntValue PRESSURE_START_DEPTH;
    public static final ModConfigSpec.DoubleValue PRESSURE_SEVERITY;

    // --- Food Poisoning ---
    public static final ModConfigSpec.BooleanValue FOOD_POISONING_ENABLED;
    /**
     * Applies to the mild risky_food tag, while POISON_SEVERE_CHANCE covers the severe tag; the
     * two chances are independent settings.
     */
    public static final ModConfigSpec.DoubleValue POISON_CHANCE;
    public static final ModConfigSpec.DoubleValue POISON_SEVERE_CHANCE;
    public static final ModConfigSpec.IntValue POISON_DURATION_SECONDS;
    /**
     * Range 0 to 4; per the option text, 0 makes severe foods as strong as mild ones.
     */
    public static final ModConfigSpec.IntValue POISON_SEVERE_AMPLIFIER;
    public static final ModConfigSpec.BooleanValue POISON_NAUSEA;

    // --- Bleeding ---
    public static final ModConfigSpec.BooleanValue BLEED_ENABLED;
    /**
     * Value from 0.0 to 1.0, default 0.25.
     */
    public static final ModConfigSpec.DoubleValue BLEED_CHANCE;
    public static final ModConfigSpec.DoubleValue BLEED_MIN_DAMAGE;
    public static final ModConfigSpec.IntValue BLEED_DURATION_SECONDS;
    /**
     * Read by BleedingEffect.applyEffectTick and multiplied by amplifier + 1, so the default 1.0
     * deals 1.0 per throb at amplifier 0 and 2.0 at amplifier 1; a 10-second bleed (200 ticks)
     * throbs about five times at the 40-tick interval.
     */
    public static final ModConfigSpec.DoubleValue BLEED_DAMAGE;

    // --- Client ---
    public static final ModConfigSpec.BooleanValue POISON_WARNING_TOOLTIP;

    static {
        // Every push on this builder is matched by a pop before build, so each key like enabled
        // lands under its own section path, such as heavy_objects.enabled.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("heavy_objects");
        HEAVY_ENABLED = b
                .comment("If true, anvils (and optionally other falling blocks) crush soft blocks beneath them.")
                .define("enabled", true);
        HEAVY_AFFECT_GRAVITY_BLOCKS = b
                .comment("If true, gravity blocks such as sand, gravel and concrete powder also crush blocks while falling.")
                .define("affectGravityBlocks", true);
        HEAVY_DAMAGE_GRAVITY_ENTITIES = b
                .comment("If true, falling gravity blocks (sand, gravel, ...) injure entities they land on, like anvils already do.")
                .define("damageGravityEntities", true);
        HEAVY_DAMAGE_PER_BLOCK = b
                .comment("Damage dealt per block fallen when a heavy gravity block lands on an entity.")
                .defineInRange("damagePerBlock", 1.0D, 0.0D, 40.0D);
        HEAVY_DAMAGE_MAX = b
                .comment("Maximum damage a single falling gravity block can deal to an entity.")
                .defineInRange("damageMax", 20, 0, 1000);
        // Closes heavy_objects; without it the next push would nest water_impact inside it.
        b.pop();

        b.push("water_impact");
        WATER_ENABLED = b
                .comment("If true, falling into water still deals fall damage; deeper water cushions the blow more.")
                .define("enabled", true);
        WATER_MIN_FALL_DISTANCE = b
                .comment("Minimum fall distance (in blocks) before water impact damage applies.")
                .defineInRange("minFallDistance", 3.0D, 0.0D, 256.0D);
        WATER_DAMAGE_SCALE = b
                .comment("Global multiplier on the computed water impact damage. 1.0 = default, lower = gentler.")
                .defineInRange("damageScale", 1.0D, 0.0D, 5.0D);
        WATER_SAFE_DEPTH = b
                .comment("Water depth (in blocks) at which cushioning is maximal; deeper water is no safer.")
                .defineInRange("safeDepth", 6, 1, 256);
        WATER_SHALLOW_CUSHION = b
                .comment("Damage multiplier in 1-block-deep water (least cushioning). 1.0 = full fall damage.")
                .defineInRange("shallowCushion", 0.75D, 0.0D, 1.0D);
        WATER_DEEP_CUSHION = b
                .comment("Damage multiplier at (or beyond) the safe depth (most cushioning).")
                .defineInRange("deepCushion", 0.10D, 0.0D, 1.0D);
        WATER_DEATH_MESSAGES = b
                .comment("If true, dying from a water impact shows a custom (humorous) death message.")
                .define("funnyDeathMessages", true);
        b.pop();

        b.push("penetrating_projectiles");
        PROJECTILE_ENABLED = b
                .comment("If true, fast arrows (and tridents) shatter glass and keep flying.")
                .define("enabled", true);
        PROJECTILE_MIN_VELOCITY = b
                .comment("Minimum projectile speed required to break a block instead of stopping.")
                .defineInRange("minVelocity", 0.5D, 0.0D, 10.0D);
        PROJECTILE_VELOCITY_RETAINED = b
                .comment("Fraction of speed kept after punching through a block (0.0 - 1.0).")
                .defineInRange("velocityRetained", 0.60D, 0.0D, 1.0D);
        PROJECTILE_AFFECT_TRIDENTS = b
                .comment("If true, thrown tridents can also break glass.")
                .define("affectTridents", true);
        b.pop();

        b.push("thin_ice");
        ICE_ENABLED = b
                .comment("If true, walking on thin ice can crack it and drop you into the water below.")
                .define("enabled", true);
        ICE_BREAK_CHANCE = b
                .comment("Per-tick chance (0.0 - 1.0) that thin ice cracks while a heavy entity stands on it.")
                .defineInRange("breakChance", 0.08D, 0.0D, 1.0D);
        ICE_REQUIRES_SPRINT_OR_ARMOR = b
                .comment("If true, only sprinting or armoured (heavier) players crack the ice; casual walking is safe. Sneaking is always safe.")
                .define("requiresSprintOrArmor", true);
        ICE_AFFECT_FROSTED = b
                .comment("If true, frosted ice (from Frost Walker boots) also counts as thin and can crack.")
                .define("affectFrostedIce", true);
        b.pop();

        b.push("underwater_pressure");
        PRESSURE_ENABLED = b
                .comment("If true, the deeper you dive the faster your air runs out (water pressure). Off by default.")
                .define("enabled", false);
        PRESSURE_START_DEPTH = b
                .comment("Water depth (blocks above your head) at which pressure starts draining extra air.")
                .defineInRange("startDepth", 8, 1, 256);
        // The extra drain grows linearly with depth. With the defaults, at 12 blocks deep that is
        // ceil((12 - 8 + 1) × 0.5) = 3 extra air per tick.
        PRESSURE_SEVERITY = b
                .comment("How much extra air is drained per tick for every block below the start depth.")
                .defineInRange("severity", 0.5D, 0.0D, 10.0D);
        b.pop();

        b.push("food_poisoning");
        FOOD_POISONING_ENABLED = b
                .comment("If true, eating raw/spoiled/toxic food can cause food poisoning.")
                .define("enabled", true);
        POISON_CHANCE = b
                .comment("Chance (0.0 - 1.0) that eating a mildly risky food (the risky_food tag) causes poisoning.")
                .defineInRange("chance", 0.30D, 0.0D, 1.0D);
        POISON_SEVERE_CHANCE = b
                .comment("Chance (0.0 - 1.0) for severely risky foods (the risky_food_severe tag: rotten flesh, pufferfish, ...).")
                .defineInRange("severeChance", 0.60D, 0.0D, 1.0D);
        POISON_DURATION_SECONDS = b
                .comment("Duration of the Food Poisoning effect, in seconds.")
                .defineInRange("durationSeconds", 20, 0, 600);
        POISON_SEVERE_AMPLIFIER = b
                .comment("Extra effect amplifier applied by severely risky foods (0 = same strength as mild).")
                .defineInRange("severeAmplifier", 1, 0, 4);
        POISON_NAUSEA = b
                .comment("If true, food poisoning also applies a short Nausea effect (screen wobble).")
                .define("nausea", true);
        b.pop();

        b.push("bleeding");
        BLEED_ENABLED = b
                .comment("If true, sharp attacks (bladed weapons, arrows, clawed mobs) can cause bleeding.")
                .define("enabled", true);
        BLEED_CHANCE = b
                .comment("Chance (0.0 - 1.0) that a qualifying sharp hit causes bleeding.")
                .defineInRange("chance", 0.25D, 0.0D, 1.0D);
        BLEED_MIN_DAMAGE = b
                .comment("Minimum damage a hit must deal before it can cause bleeding.")
                .defineInRange("minDamage", 2.0D, 0.0D, 100.0D);
        BLEED_DURATION_SECONDS = b
                .comment("How long bleeding lasts, in seconds. Use a bandage to stop it early.")
                .defineInRange("durationSeconds", 10, 0, 600);
        BLEED_DAMAGE = b
                .comment("Damage dealt each time a bleeding wound throbs (scaled by amplifier).")
                .defineInRange("damage", 1.0D, 0.0D, 20.0D);
        b.pop();

        // Called after the last pop so the spec has no open section.
        SPEC = b.build();

        // A separate builder keeps the client preference out of SPEC.
        ModConfigSpec.Builder c = new ModConfigSpec.Builder();
        c.push("display");
        POISON_WARNING_TOOLTIP = c
                .comment("Show a warning line in the tooltip of risky foods. (Client-only preference.)")
                .define("riskyFoodWarningTooltip", true);
        c.pop();
        CLIENT_SPEC = c.build();
    }

    /**
     * Private constructor: the class only carries static handles.
     */
    private RTConfig() {
    }
}
