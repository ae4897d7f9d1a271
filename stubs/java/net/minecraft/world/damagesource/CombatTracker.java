// Stand-in for Minecraft's CombatTracker: words the death message from the last hit.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    private DamageSource lastSource;

    public CombatTracker(LivingEntity mob) { this.mob = mob; }
    public void recordDamage(DamageSource source, float damage) { lastSource = source; }

    public Component getDeathMessage() {
        String id = lastSource == null ? "generic" : lastSource.getMsgId();
        // Names only the victim, where the game also names any attacker and words falls its own
        // way.
        return Component.translatable("death.attack." + id, mob.getDisplayName());
    }
}
