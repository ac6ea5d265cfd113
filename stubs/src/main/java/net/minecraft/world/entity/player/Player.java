// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;

    /**
     * Takes only the profile; Minecraft's constructor also needs level, position and rotation.
     */
    public Player(GameProfile gameProfile) { this.gameProfile = gameProfile; }
    public GameProfile getGameProfile() { return gameProfile; }
}
