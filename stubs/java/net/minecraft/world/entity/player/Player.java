// Stand-in for Minecraft's Player: name, abilities, food, armour, tick event, death message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private int armorValue;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public void tick() {
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public void die(DamageSource source) {
        // Only records the death message on a server level; Minecraft's player also drops its
        // inventory.
        if (level() instanceof ServerLevel server) {
            server.messages.add(getCombatTracker().getDeathMessage());
        }
    }

    @Override public Component getDisplayName() { return Component.literal(name); }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public void causeFoodExhaustion(float exhaustion) { foodData.addExhaustion(exhaustion); }
    @Override public int getArmorValue() { return armorValue; }
    public void setArmorValue(int armorValue) { this.armorValue = armorValue; }
}
