// Stand-in for Minecraft 1.21.1's SkinManager.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        // Derives a texture name from the profile id without fetching anything; the real manager
        // returns a cached or default skin.
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("skins/" + profile.id()));
    }
}
