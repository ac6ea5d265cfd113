// Stand-in for Minecraft 1.21.1's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    /**
     * The real constructor also takes the client level.
     */
    public AbstractClientPlayer(GameProfile gameProfile) { super(gameProfile); }
}
