// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Only these types, as plain named records rather than registered particle types.
     */
    public static final SimpleParticleType
        ANGRY_VILLAGER = new SimpleParticleType("angry_villager"), ASH = new SimpleParticleType("ash"),
        CRIT = new SimpleParticleType("crit"), ENCHANT = new SimpleParticleType("enchant"),
        FLAME = new SimpleParticleType("flame"), HEART = new SimpleParticleType("heart"),
        ITEM_SLIME = new SimpleParticleType("item_slime"), POOF = new SimpleParticleType("poof"),
        PORTAL = new SimpleParticleType("portal"), SMOKE = new SimpleParticleType("smoke"),
        SNOWFLAKE = new SimpleParticleType("snowflake");
}
