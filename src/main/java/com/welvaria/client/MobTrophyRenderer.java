/*
 * Draws a mob trophy block entity by choosing a per-head model and a pose from the block state.
 * The constructor builds a MobHead-to-model map once from the renderer context's model set. The
 * instance render method derives a yaw, an optional wall direction and an animation value, then
 * hands them to the static render, which any caller with a model can use to place and draw it.
 */
package com.welvaria.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welvaria.MobHead;
import com.welvaria.block.AbstractMobTrophyBlock;
import com.welvaria.block.MobTrophyWallBlock;
import com.welvaria.block.entity.MobTrophyBlockEntity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class MobTrophyRenderer implements BlockEntityRenderer<MobTrophyBlockEntity> {

    /**
     * Keyed by MobHead; a head with no entry is skipped rather than drawn.
     */
    private final Map<MobHead, MobTrophyBlockModel> trophies;

    public MobTrophyRenderer(BlockEntityRendererProvider.Context context) {
        this.trophies = MobTrophyBlockModel.createTrophyRenderers(context.getModelSet());
    }

    @Override
    public void render(final MobTrophyBlockEntity pBlockEntity, float pTickDelta, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        BlockState state = pBlockEntity.getBlockState();
        float progress = pBlockEntity.getAnimationProgress(pTickDelta);
        boolean wall = state.getBlock() instanceof MobTrophyWallBlock;
        Direction direction = wall ? state.getValue(MobTrophyWallBlock.FACING) : null;
        // The rotation is counted in 16 steps of 22.5 degrees, so ROTATION_16 value 4 gives 90
        // degrees, and a wall block facing EAST maps through wallRotation to 4 as well.
        float yRot = 22.5F * (wall ? wallRotation(direction) : state.getValue(BlockStateProperties.ROTATION_16));
        MobHead mobHead = ((AbstractMobTrophyBlock) state.getBlock()).getMobHead();
        final MobTrophyBlockModel mobTrophyBlockModel = trophies.get(mobHead);
        // A missing model for this head means nothing is rendered for the block.
        if (mobTrophyBlockModel != null) {
            render(direction, yRot, mobTrophyBlockModel, progress, poseStack, multiBufferSource, light, ItemDisplayContext.NONE);
        }
    }

    public static void render(@Nullable Direction direction, float yRot, MobTrophyBlockModel mobTrophyBlockModel, float progress, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, ItemDisplayContext displayContext) {
        // Pushing and later popping the pose keeps these translations and the flip from leaking
        // into the caller's stack.
        poseStack.pushPose();
        if (direction == null) {
            poseStack.translate(0.5F, 0.0F, 0.5F);
        } else {
            // Wall trophies sit 0.25 up and are pushed 0.249 toward the opposite side; facing
            // NORTH (step z of -1) puts z at 0.749.
            poseStack.translate(0.5F - direction.getStepX() * 0.249F, 0.25F, 0.5F - direction.getStepZ() * 0.249F);
        }
        // Negating x and y flips the model into the orientation its parts expect.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        // GUI display gets a 0.35 third argument; every other context passes 0.
        mobTrophyBlockModel.setupRotationsForTrophy(progress * 4.5F, yRot, displayContext == ItemDisplayContext.GUI ? 0.35F : 0.0F, 0.0F);
        mobTrophyBlockModel.renderTrophy(poseStack, multiBufferSource, light, OverlayTexture.NO_OVERLAY, -1, displayContext);
        poseStack.popPose();
    }

    private static int wallRotation(Direction direction) {
        // Maps a horizontal facing to the same 16-step units as ROTATION_16; UP and DOWN fall back
        // to 0.
        return switch(direction) {
            case NORTH -> 0;
            case SOUTH -> 8;
            case WEST -> 12;
            case EAST -> 4;
            default -> 0;
        };
    }
}
