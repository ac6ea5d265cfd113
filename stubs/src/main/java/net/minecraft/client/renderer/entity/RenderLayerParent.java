// Stand-in for Minecraft 1.21.1's RenderLayerParent.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public interface RenderLayerParent<T extends LivingEntity, M extends EntityModel<T>> {
    /**
     * The real interface also declares getTextureLocation.
     */
    M getModel();
}
