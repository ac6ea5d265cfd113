// Stand-in for Twilight Moonshine's MoonRabbitTrophyModel, which MoonRabbitRendererBridge loads by name.
package twilightmoonshine.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

public class MoonRabbitTrophyModel {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("twilightmoonshine", "moon_rabbit_trophy"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("twilightmoonshine", "textures/entity/moon_rabbit.png");
    private final ModelPart root;

    public MoonRabbitTrophyModel(ModelPart root) { this.root = root; }

    public void setupRotationsForTrophy(float animationProgress, float yRotation, float xRotation, float zRotation) {
        root.yRot = yRotation * Mth.DEG_TO_RAD;
        root.xRot = xRotation * Mth.DEG_TO_RAD;
    }

    public void renderTrophy(PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, int color, ItemDisplayContext context) {
        root.render(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE)), light, overlay, color);
    }
}
