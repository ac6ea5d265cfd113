/*
 * Reaches a trophy model class by name at runtime through reflection, bakes its layer and caches
 * one instance plus its two methods. The init method makes the one attempt and must run before
 * render does anything; render just forwards to the cached methods. All state is static and set
 * only inside the synchronized init.
 */
package com.welvaria.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welvaria.WelvaRia;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

public final class MoonRabbitRendererBridge {
    private static final String MODEL_CLASS = "twilightmoonshine.client.renderer.MoonRabbitTrophyModel";
    /**
     * Set on the first init call whether or not loading succeeds, so later calls return the cached
     * outcome without retrying.
     */
    private static boolean initialized = false;
    private static Object trophyModel;
    private static Method setupRotationsMethod;
    private static Method renderTrophyMethod;

    private MoonRabbitRendererBridge() {}

    public static synchronized boolean init() {
        if (initialized) {
            return trophyModel != null;
        }
        initialized = true;

        try {
            Class<?> clazz = Class.forName(MODEL_CLASS);
            Field layerField = clazz.getField("LAYER_LOCATION");
            ModelLayerLocation layer = (ModelLayerLocation) layerField.get(null);

            // The layer location is read from the class's static field, then baked from the game's
            // entity model set.
            ModelPart part = Minecraft.getInstance().getEntityModels().bakeLayer(layer);

            Constructor<?> ctor = clazz.getConstructor(ModelPart.class);
            trophyModel = ctor.newInstance(part);

            setupRotationsMethod = clazz.getMethod("setupRotationsForTrophy", float.class, float.class, float.class, float.class);
            renderTrophyMethod = clazz.getMethod("renderTrophy", PoseStack.class, MultiBufferSource.class, int.class, int.class, int.class, ItemDisplayContext.class);
            return true;
        } catch (Throwable t) {
            WelvaRia.LOGGER.error("[月兔桥接] 初始化失败", t);
            trophyModel = null;
            setupRotationsMethod = null;
            renderTrophyMethod = null;
            return false;
        }
    }

    public static void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // Returns quietly when init never ran or failed.
        if (trophyModel == null || setupRotationsMethod == null || renderTrophyMethod == null) {
            return;
        }
        try {
            // Rotations are all zero and the HEAD display context is used, unlike the block path.
            setupRotationsMethod.invoke(trophyModel, 0.0F, 0.0F, 0.0F, 0.0F);
            renderTrophyMethod.invoke(trophyModel, poseStack, multiBufferSource, light, OverlayTexture.NO_OVERLAY, -1, ItemDisplayContext.HEAD);
        } catch (Throwable t) {
            WelvaRia.LOGGER.error("[月兔桥接] 渲染失败", t);
        }
    }
}
