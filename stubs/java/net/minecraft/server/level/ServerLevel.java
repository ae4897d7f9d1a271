// Stand-in for Minecraft's ServerLevel: ticks entities, keeps what it sends (particles, sounds, events, chat).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();

    public ServerLevel(long seed) { super(false, seed); }

    public void tick(BooleanSupplier hasTimeLeft) {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                // Only the Post tick event is posted, where NeoForge also posts a cancellable Pre
                // event before each entity ticks.
                entity.tick();
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // Spread and speed are dropped and the count comes back as given, where the game returns
        // how many players it sent to.
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    @Override
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) { sounds.add(new Sound(sound, source, x, y, z, volume, pitch)); }
    @Override public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }
    public record Particles(ParticleOptions type, double x, double y, double z, int count) {}
    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
}
