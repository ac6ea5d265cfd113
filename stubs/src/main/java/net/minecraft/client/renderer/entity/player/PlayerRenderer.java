// Stand-in for Minecraft 1.21.1's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, HumanoidModel<AbstractClientPlayer>> {
    private final HumanoidModel<AbstractClientPlayer> model;

    /**
     * Takes a ready model, while the real renderer builds its own from a context and a slim flag.
     */
    public PlayerRenderer(HumanoidModel<AbstractClientPlayer> model) { this.model = model; }

    @Override
    public HumanoidModel<AbstractClientPlayer> getModel() { return model; }
}
