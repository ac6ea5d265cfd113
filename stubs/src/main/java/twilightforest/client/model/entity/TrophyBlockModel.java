// Stand-in for Twilight Forest's TrophyBlockModel: the interface a trophy model implements.
package twilightforest.client.model.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

public interface TrophyBlockModel {
    void setupRotationsForTrophy(float animationProgress, float yRotation, float xRotation, float zRotation);

    void renderTrophy(PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, int color, ItemDisplayContext context);
}
