// Stand-in for Minecraft's DamageType: read from data/<ns>/damage_type/<path>.json.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public record DamageType(String msgId) {
    public static DamageType load(ResourceLocation id) {
        JsonObject json = GsonHelper.readResource("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        // Reads only message_id, where the game's type also holds scaling, exhaustion and effects.
        return json == null ? null : new DamageType(json.get("message_id").getAsString());
    }
}
