/*
 * Item renderer for mob trophy items. It builds one MobTrophyBlockModel per MobHead when it is
 * constructed. On each draw it looks up the model for the stack's mob and passes it to
 * MobTrophyRenderer.render. In inventory slots it first draws a flat silver icon, flushes it, then
 * draws the mob tilted and spinning over it. Worn on the head the mob is drawn with yaw 0; in
 * other contexts with yaw 180.
 */
package com.welvaria.client;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.welvaria.MobHead;
import com.welvaria.MobTrophyItem;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * 生怪奖杯的背包与手持渲染器。
 */
public class MobTrophyISTER extends BlockEntityWithoutLevelRenderer {
    /**
     * Icon model drawn behind the spinning mob in GUI slots.
     */
    public static final ModelResourceLocation SILVER_ICON_MODEL = ModelResourceLocation.standalone(
        ResourceLocation.fromNamespaceAndPath("twilight_mobs_loots", "item/trophy_silver"));
    private final Map<MobHead, MobTrophyBlockModel> trophies;
    private final ItemRenderer itemRenderer;

    public MobTrophyISTER(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {
        super(dispatcher, models);
        // Built once; mobs whose layer, texture or mesh could not be resolved are absent and later
        // draw nothing.
        this.trophies = MobTrophyBlockModel.createTrophyRenderers(models);
        this.itemRenderer = Minecraft.getInstance().getItemRenderer();
    }

    @Override
    public void renderByItem(
        ItemStack stack,
        ItemDisplayContext context,
        PoseStack pose,
        MultiBufferSource buffer,
        int light,
        int overlay
    ) {
        // Non-trophy stacks and trophies without a model render nothing at all, not even the icon.
        if (!(stack.getItem() instanceof MobTrophyItem trophy)) return;
        MobTrophyBlockModel model = this.trophies.get(trophy.getMobHead());
        if (model == null) return;

        Minecraft mc = Minecraft.getInstance();
        boolean paused = mc.isPaused();
        // Game ticks plus the partial tick; it is 0 while paused, and without a level only the
        // partial tick remains.
        float time = paused ? 0.0F : (mc.level != null ? mc.level.getGameTime() : 0)
            + mc.getTimer().getRealtimeDeltaTicks();
        if (context == ItemDisplayContext.GUI) {
            // 先画银色底座图标,再画旋转的生物模型
            pose.pushPose();
            Lighting.setupForFlatItems();
            // The negative z places the icon behind the model drawn next.
            pose.translate(0.5F, 0.5F, -1.5F);
            MultiBufferSource.BufferSource guiBuffer = mc.renderBuffers().bufferSource();
            BakedModel icon = mc.getModelManager().getModel(SILVER_ICON_MODEL);
            this.itemRenderer.render(
                stack, ItemDisplayContext.GUI, false, pose, guiBuffer, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, icon);
            pose.popPose();
            // Flushes the icon while flat lighting is still set, before switching to 3D lighting
            // for the mob.
            guiBuffer.endBatch();
            Lighting.setupFor3DItems();
            pose.pushPose();
            // Translating to the slot centre and back around the rotations makes the model turn
            // about the middle of the slot.
            pose.translate(0.5F, 0.5F, 0.5F);
            pose.mulPose(Axis.XP.rotationDegrees(30.0F));
            // Spins one degree per tick, a full turn every 360 ticks; while paused it holds a
            // fixed angle.
            pose.mulPose(Axis.YN.rotationDegrees(paused ? -45.0F : time % 360.0F));
            pose.translate(-0.5F, -0.5F, -0.5F);
            // Lifts the model a quarter block above the slot centre.
            pose.translate(0.0F, 0.25F, 0.0F);
            MobTrophyRenderer.render(null, 180.0F, model, time, pose, buffer, LightTexture.FULL_BRIGHT, ItemDisplayContext.GUI);
            pose.popPose();
        } else if (context == ItemDisplayContext.HEAD) {
            // Yaw 0 here, unlike the 180 used in every other context.
            MobTrophyRenderer.render(null, 0.0F, model, time, pose, buffer, light, context);
        } else {
            MobTrophyRenderer.render(null, 180.0F, model, time, pose, buffer, light, context);
        }
    }
}
