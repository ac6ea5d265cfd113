package com.welvaria.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws a trophy worn in a Curios slot on the wearer's head, through the game's item renderer in the
 * HEAD display context, so every trophy is drawn by its own item renderer.
 */
public class TrophyCurioRenderer implements ICurioRenderer {
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStack.pushPose();
        // Follows the wearer's head, then places the item on it as the game places a head item: up a
        // quarter block, turned to face forward, at 0.625 times with Y and Z flipped.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> model) {
            model.head.translateAndRotate(matrixStack);
        }
        matrixStack.translate(0.0F, -0.25F, 0.0F);
        matrixStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        matrixStack.scale(0.625F, -0.625F, -0.625F);
        draw(stack, matrixStack, renderTypeBuffer, light);
        matrixStack.popPose();
    }

    /** Draws the stack where the head placement put the pose. */
    protected void draw(ItemStack stack, PoseStack pose, MultiBufferSource buffer, int light) {
        Minecraft.getInstance().getItemRenderer().renderStatic(
                stack, ItemDisplayContext.HEAD, light, OverlayTexture.NO_OVERLAY, pose, buffer, null, 0);
    }
}
