// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public ServerLevel(RandomSource random) { super(false, random); }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // Records the call instead of sending, and returns count, while the real method returns
        // how many players it reached.
        sentParticles.add(new SentParticles(type, x, y, z, count));
        return count;
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) { }
}
