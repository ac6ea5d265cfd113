package com.welvaria.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the moon rabbit trophy worn in a Curios slot on the wearer's head, through
 * MoonRabbitRendererBridge. Where the bridge could not load the model, nothing is drawn.
 */
public class MoonRabbitCurioRenderer extends TrophyCurioRenderer {
    @Override
    protected void draw(ItemStack stack, PoseStack pose, MultiBufferSource buffer, int light) {
        // init() tries once; later calls only report whether that try succeeded.
        if (MoonRabbitRendererBridge.init()) {
            MoonRabbitRendererBridge.render(pose, buffer, light);
        }
    }
}
