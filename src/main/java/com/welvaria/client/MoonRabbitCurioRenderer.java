package com.welvaria.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws the moon rabbit trophy worn in a Curios slot on the wearer's head, through
 * MoonRabbitRendererBridge. Where the bridge could not load the model, nothing is drawn.
 */
public class MoonRabbitCurioRenderer implements ICurioRenderer {
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // init() tries once; later calls only report whether that try succeeded.
        if (!MoonRabbitRendererBridge.init()) return;
        matrixStack.pushPose();
        TrophyCurioRenderer.translateToHead(matrixStack, renderLayerParent);
        MoonRabbitRendererBridge.render(matrixStack, renderTypeBuffer, light);
        matrixStack.popPose();
    }
}
