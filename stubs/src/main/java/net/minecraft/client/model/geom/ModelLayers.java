// Stand-in for Minecraft 1.21.1's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /**
     * Only the player head layer, out of the real class's many.
     */
    public static final ModelLayerLocation PLAYER_HEAD = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player_head"), "main");
}
