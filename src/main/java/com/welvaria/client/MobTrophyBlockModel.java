/*
 * Builds trophy models from mob model layers and draws each one scaled to a fixed height and spun
 * about its own middle. createTrophyRenderers bakes one layer per MobHead and selectMeshPart picks
 * the part to show. The constructor then reads that part's cubes through reflection
 * (collectBounds, collectDirectCubes) to fix a scale, a vertical offset and a horizontal centre
 * once. setupRotationsForTrophy writes yaw and pitch onto the part, and renderTrophy reads that
 * yaw back, so the rotation has to be set before each render or the last value is reused.
 * Player-skinned heads look up their texture on every render instead of using the texture table.
 */
package com.welvaria.client;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.welvaria.MobHead;
import com.welvaria.WelvaRia;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

import twilightforest.client.model.TFModelLayers;
import twilightforest.client.model.entity.TrophyBlockModel;

/**
 * 运行时生怪奖杯模型:复用生物原版模型部件,按高度缩放并水平居中。
 */
public class MobTrophyBlockModel implements TrophyBlockModel {
    /**
     * Height the model is scaled to, in model pixels; after the /16 in renderTrophy a part with
     * any height ends up half a block tall.
     */
    private static final float TARGET_SIZE = 8.0F;
    /** 底座面高度。 */
    private static final float BASE_Y = 0.0F;
    /**
     * Both fields are looked up once when the class loads; if ModelPart lacks either, fieldOf
     * throws and the class fails to initialise, so no trophy can be built.
     */
    private static final Field CUBES_FIELD = fieldOf(ModelPart.class, "cubes");
    private static final Field CHILDREN_FIELD = fieldOf(ModelPart.class, "children");
    /**
     * Part that is drawn; setupRotationsForTrophy overwrites its yRot and xRot, and
     * createTrophyRenderers bakes a fresh part for each trophy.
     */
    private final ModelPart head;
    private final ResourceLocation texture;
    private final boolean playerSkin;
    private final float scale;
    /**
     * Horizontal centre of the shown geometry in model pixels, measured with the part's own pivot
     * included; renderTrophy subtracts head.x/head.z to get the offset from the pivot.
     */
    private final float centerX;
    private final float centerZ;
    /**
     * Translation, in blocks, that puts the highest model Y on BASE_Y at the base scale; the HEAD
     * display context recomputes it from maxY instead.
     */
    private final float offsetY;
    private final float maxY;

    public MobTrophyBlockModel(ModelPart head, ResourceLocation texture, boolean playerSkin) {
        this.head = head;
        this.texture = texture;
        this.playerSkin = playerSkin;
        // Bounds layout is {minX, minY, minZ, maxX, maxY, maxZ}, seeded inverted so the first cube
        // replaces every slot.
        float[] fullBounds = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
            -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        collectBounds(head, 0.0F, 0.0F, 0.0F, fullBounds);
        float height = fullBounds[4] - fullBounds[1];
        // Example: cubes spanning y -4 to 12 give height 16 and scale 0.5. A part with no cubes
        // leaves the seeded bounds, so the height is negative, and a flat part has height 0; both
        // keep scale 1.
        this.scale = height > 0.0F ? TARGET_SIZE / height : 1.0F;
        this.maxY = fullBounds[4];
        // Places the point at maxY on BASE_Y after scaling, because s * maxY / 16 + offsetY =
        // BASE_Y; with maxY 12 and scale 0.5 the offset is -0.375.
        this.offsetY = BASE_Y - scale * fullBounds[4] / 16.0F;
        float[] coreBounds = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
            -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        // Only the part's own cubes, without children, decide the horizontal centre, so outlying
        // child parts do not shift it.
        collectDirectCubes(head, 0.0F, 0.0F, 0.0F, coreBounds);
        // Falls back to the full bounds when the part has no cubes of its own or they have no
        // width in X or Z.
        if (coreBounds[3] > coreBounds[0] && coreBounds[5] > coreBounds[2]) {
            this.centerX = (coreBounds[0] + coreBounds[3]) * 0.5F;
            this.centerZ = (coreBounds[2] + coreBounds[5]) * 0.5F;
        } else {
            this.centerX = (fullBounds[0] + fullBounds[3]) * 0.5F;
            this.centerZ = (fullBounds[2] + fullBounds[5]) * 0.5F;
        }
    }

    @Override
    public void setupRotationsForTrophy(float anim, float yaw, float xRot, float zRot) {
        // Only yaw and pitch are applied, in radians; anim and zRot are ignored.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = xRot * Mth.DEG_TO_RAD;
    }

    @Override
    public void renderTrophy(PoseStack pose, MultiBufferSource buffer, int light, int overlay,
                             int color, ItemDisplayContext context) {
        // 按当前朝向旋转中心偏移,使模型绕自身中心显示
        float yaw = head.yRot;
        float cos = Mth.cos(yaw);
        float sin = Mth.sin(yaw);
        // Offset of the centre from the pivot, which is the point the part's yaw rotates about.
        float dcx = centerX - head.x;
        float dcz = centerZ - head.z;
        // Models worn on the head are drawn 1.6 times larger than in every other context.
        float s = scale * (context == ItemDisplayContext.HEAD ? 1.6F : 1.0F);
        // Rotates the centre offset by the current yaw about the pivot and moves that rotated
        // centre to the origin. At yaw 0 this gives ox = -s * centerX / 16; at 180° cos is -1, so
        // the x term becomes head.x - dcx.
        float ox = -s * (head.x + dcx * cos + dcz * sin) / 16.0F;
        float oz = -s * (head.z - dcx * sin + dcz * cos) / 16.0F;
        // offsetY was precomputed for the base scale, so HEAD recomputes it with the enlarged s to
        // keep the top of the model on BASE_Y.
        float oy = context == ItemDisplayContext.HEAD ? BASE_Y - s * maxY / 16.0F : offsetY;
        // The translation comes before the scale, so ox/oy/oz are in blocks and are not scaled
        // again.
        pose.translate(ox, oy, oz);
        pose.scale(s, s, s);
        // Player-skinned trophies take the skin at draw time, so they follow whoever the local
        // player is.
        ResourceLocation tex = playerSkin ? currentPlayerSkin() : texture;
        VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(tex));
        head.render(pose, vc, light, overlay, color);
    }

    private static ResourceLocation currentPlayerSkin() {
        AbstractClientPlayer player = Minecraft.getInstance().player;
        // Without a local player, for example outside a world, the default player texture is used.
        return player != null
            ? Minecraft.getInstance().getSkinManager().getInsecureSkin(player.getGameProfile()).texture()
            : ResourceLocation.withDefaultNamespace("textures/entity/steve.png");
    }

    /** 从烘焙的模型图层构建生物专属奖杯模型。 */
    public static Map<MobHead, MobTrophyBlockModel> createTrophyRenderers(EntityModelSet models) {
        // Keys are only the mobs whose layer, texture and mesh all resolved; callers get null for
        // the rest.
        ImmutableMap.Builder<MobHead, MobTrophyBlockModel> builder = ImmutableMap.builder();
        for (MobHead head : MobHead.values()) {
            ModelLayerLocation layer = LAYERS.get(head);
            ResourceLocation texture = TEXTURES.get(head);
            // These two mobs use the player head layer with the local player's skin, so they need
            // no TEXTURES entry.
            boolean playerSkin = head == MobHead.ARMORED_GIANT || head == MobHead.GIANT_MINER;
            // A missing layer, or a missing texture for a mob that does not use a skin, is logged
            // and skipped rather than thrown.
            if (layer == null || (!playerSkin && texture == null)) {
                WelvaRia.LOGGER.warn(
                    "生物奖杯 [{}] 缺少模型图层或贴图配置,跳过渲染",
                    head.getSerializedName());
                continue;
            }
            // Each call bakes new parts, so no two trophies share the rotation state set by
            // setupRotationsForTrophy.
            ModelPart root = models.bakeLayer(layer);
            ModelPart part = selectMeshPart(root, head);
            // A null part has already been logged by selectMeshPart.
            if (part != null) {
                builder.put(head, new MobTrophyBlockModel(part, texture, playerSkin));
            }
        }
        return builder.build();
    }

    /** 依次优先取 head、body、根部件,否则取体积最大的实心子部件。 */
    private static ModelPart selectMeshPart(ModelPart root, MobHead head) {
        // A named child is only taken if it has volume, so an empty "head" group falls through to
        // "body".
        if (root.hasChild("head") && hasSolidMesh(root.getChild("head"))) return root.getChild("head");
        if (root.hasChild("body") && hasSolidMesh(root.getChild("body"))) return root.getChild("body");
        // The root's bounds include all descendants, so the root is used as soon as any part of
        // the model has volume.
        if (hasSolidMesh(root)) return root;
        ModelPart largest = null;
        float largestSize = 0.0F;
        for (ModelPart child : getChildren(root).values()) {
            if (!hasSolidMesh(child)) continue;
            float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
            collectBounds(child, 0.0F, 0.0F, 0.0F, b);
            // Volume of the child's axis-aligned box in cubic model pixels; the strict comparison
            // keeps the first of equal sizes and never picks a zero volume.
            float size = (b[3] - b[0]) * (b[4] - b[1]) * (b[5] - b[2]);
            if (size > largestSize) {
                largestSize = size;
                largest = child;
            }
        }
        if (largest == null) {
            WelvaRia.LOGGER.warn(
                "生物奖杯 [{}] 的模型找不到任何实心部件,跳过渲染",
                head.getSerializedName());
        }
        return largest;
    }

    /**
     * True only if the part and its descendants span a positive extent on all three axes; a part
     * with no cubes keeps the inverted seed bounds and fails, as does one made only of flat
     * planes.
     */
    private static boolean hasSolidMesh(ModelPart part) {
        float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
            -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        collectBounds(part, 0.0F, 0.0F, 0.0F, bounds);
        return bounds[3] > bounds[0] && bounds[4] > bounds[1] && bounds[5] > bounds[2];
    }

    /**
     * Mobs without an entry here are skipped by createTrophyRenderers.
     */
    private static final EnumMap<MobHead, ModelLayerLocation> LAYERS =
        new EnumMap<>(MobHead.class);

    private static final EnumMap<MobHead, ResourceLocation> TEXTURES =
        new EnumMap<>(MobHead.class);

    static {
        // Some mobs share one layer and differ only by texture.
        LAYERS.put(MobHead.REDCAP, TFModelLayers.REDCAP);
        LAYERS.put(MobHead.REDCAP_SAPPER, TFModelLayers.REDCAP);
        LAYERS.put(MobHead.KOBOLD, TFModelLayers.KOBOLD);
        LAYERS.put(MobHead.BLOCKCHAIN_GOBLIN, TFModelLayers.BLOCKCHAIN_GOBLIN);
        LAYERS.put(MobHead.LOWER_GOBLIN_KNIGHT, TFModelLayers.LOWER_GOBLIN_KNIGHT);
        LAYERS.put(MobHead.UPPER_GOBLIN_KNIGHT, TFModelLayers.UPPER_GOBLIN_KNIGHT);
        LAYERS.put(MobHead.LOYAL_ZOMBIE, TFModelLayers.LOYAL_ZOMBIE);
        LAYERS.put(MobHead.RISING_ZOMBIE, TFModelLayers.RISING_ZOMBIE);
        LAYERS.put(MobHead.LICH_MINION, TFModelLayers.LICH_MINION);
        LAYERS.put(MobHead.MINOTAUR, TFModelLayers.MINOTAUR);
        LAYERS.put(MobHead.MAZE_SLIME, TFModelLayers.MAZE_SLIME);
        LAYERS.put(MobHead.PINCH_BEETLE, TFModelLayers.PINCH_BEETLE);
        LAYERS.put(MobHead.SLIME_BEETLE, TFModelLayers.SLIME_BEETLE);
        LAYERS.put(MobHead.HELMET_CRAB, TFModelLayers.HELMET_CRAB);
        LAYERS.put(MobHead.HARBINGER_CUBE, TFModelLayers.HARBINGER_CUBE);
        LAYERS.put(MobHead.ROVING_CUBE, TFModelLayers.ROVING_CUBE);
        LAYERS.put(MobHead.ADHERENT, TFModelLayers.ADHERENT);
        LAYERS.put(MobHead.DEATH_TOME, TFModelLayers.DEATH_TOME);
        LAYERS.put(MobHead.CARMINITE_BROODLING, TFModelLayers.CARMINITE_BROODLING);
        LAYERS.put(MobHead.CARMINITE_GHASTGUARD, TFModelLayers.CARMINITE_GHASTGUARD);
        LAYERS.put(MobHead.CARMINITE_GHASTLING, TFModelLayers.CARMINITE_GHASTLING);
        LAYERS.put(MobHead.CARMINITE_GOLEM, TFModelLayers.CARMINITE_GOLEM);
        LAYERS.put(MobHead.TOWERWOOD_BORER, TFModelLayers.TOWERWOOD_BORER);
        LAYERS.put(MobHead.SKELETON_DRUID, TFModelLayers.SKELETON_DRUID);
        LAYERS.put(MobHead.TROLL, TFModelLayers.TROLL);
        LAYERS.put(MobHead.HEDGE_SPIDER, TFModelLayers.HEDGE_SPIDER);
        LAYERS.put(MobHead.KING_SPIDER, TFModelLayers.KING_SPIDER);
        LAYERS.put(MobHead.SWARM_SPIDER, TFModelLayers.SWARM_SPIDER);
        LAYERS.put(MobHead.FIRE_BEETLE, TFModelLayers.FIRE_BEETLE);
        LAYERS.put(MobHead.MOSQUITO_SWARM, TFModelLayers.MOSQUITO_SWARM);
        LAYERS.put(MobHead.TINY_BIRD, TFModelLayers.TINY_BIRD);
        LAYERS.put(MobHead.WINTER_WOLF, TFModelLayers.WINTER_WOLF);
        LAYERS.put(MobHead.HOSTILE_WOLF, TFModelLayers.HOSTILE_WOLF);
        LAYERS.put(MobHead.MIST_WOLF, TFModelLayers.MIST_WOLF);
        LAYERS.put(MobHead.STABLE_ICE_CORE, TFModelLayers.STABLE_ICE_CORE);
        LAYERS.put(MobHead.UNSTABLE_ICE_CORE, TFModelLayers.UNSTABLE_ICE_CORE);
        LAYERS.put(MobHead.ICE_CRYSTAL, TFModelLayers.ICE_CRYSTAL);
        LAYERS.put(MobHead.WRAITH, TFModelLayers.WRAITH);
        LAYERS.put(MobHead.YETI, TFModelLayers.YETI);
        LAYERS.put(MobHead.RAVEN, TFModelLayers.RAVEN);
        LAYERS.put(MobHead.BIGHORN_SHEEP, TFModelLayers.BIGHORN_SHEEP);
        LAYERS.put(MobHead.BOAR, TFModelLayers.BOAR);
        LAYERS.put(MobHead.DEER, TFModelLayers.DEER);
        LAYERS.put(MobHead.DWARF_RABBIT, TFModelLayers.BUNNY);
        LAYERS.put(MobHead.SQUIRREL, TFModelLayers.SQUIRREL);
        LAYERS.put(MobHead.PENGUIN, TFModelLayers.PENGUIN);
        // The two giants use the vanilla player head layer and are textured from the player skin,
        // not from TEXTURES.
        LAYERS.put(MobHead.ARMORED_GIANT, ModelLayers.PLAYER_HEAD);
        LAYERS.put(MobHead.GIANT_MINER, ModelLayers.PLAYER_HEAD);

        // No entries for ARMORED_GIANT or GIANT_MINER; their texture comes from currentPlayerSkin.
        TEXTURES.put(MobHead.REDCAP, tf("redcap.png"));
        TEXTURES.put(MobHead.REDCAP_SAPPER, tf("redcapsapper.png"));
        TEXTURES.put(MobHead.KOBOLD, tf("kobold.png"));
        TEXTURES.put(MobHead.BLOCKCHAIN_GOBLIN, tf("blockgoblin.png"));
        TEXTURES.put(MobHead.LOWER_GOBLIN_KNIGHT, tf("doublegoblin.png"));
        TEXTURES.put(MobHead.UPPER_GOBLIN_KNIGHT, tf("doublegoblin.png"));
        TEXTURES.put(MobHead.LOYAL_ZOMBIE, mc("zombie/zombie.png"));
        TEXTURES.put(MobHead.RISING_ZOMBIE, mc("zombie/zombie.png"));
        TEXTURES.put(MobHead.LICH_MINION, mc("zombie/zombie.png"));
        TEXTURES.put(MobHead.MINOTAUR, tf("minotaur.png"));
        TEXTURES.put(MobHead.MAZE_SLIME, tf("mazeslime.png"));
        TEXTURES.put(MobHead.PINCH_BEETLE, tf("pinchbeetle.png"));
        TEXTURES.put(MobHead.SLIME_BEETLE, tf("slimebeetle.png"));
        TEXTURES.put(MobHead.HELMET_CRAB, tf("helmetcrab.png"));
        TEXTURES.put(MobHead.HARBINGER_CUBE, tf("cubeofannihilation.png"));
        TEXTURES.put(MobHead.ROVING_CUBE, tf("cubeofannihilation.png"));
        TEXTURES.put(MobHead.ADHERENT, tf("adherent.png"));
        TEXTURES.put(MobHead.DEATH_TOME, mc("enchanting_table_book.png"));
        TEXTURES.put(MobHead.CARMINITE_BROODLING, tf("towerbroodling.png"));
        TEXTURES.put(MobHead.CARMINITE_GHASTGUARD, tf("towerghast.png"));
        TEXTURES.put(MobHead.CARMINITE_GHASTLING, tf("towerghast.png"));
        TEXTURES.put(MobHead.CARMINITE_GOLEM, tf("carminitegolem.png"));
        TEXTURES.put(MobHead.TOWERWOOD_BORER, tf("towertermite.png"));
        TEXTURES.put(MobHead.SKELETON_DRUID, tf("skeletondruid.png"));
        TEXTURES.put(MobHead.TROLL, tf("troll.png"));
        TEXTURES.put(MobHead.HEDGE_SPIDER, tf("hedgespider.png"));
        TEXTURES.put(MobHead.KING_SPIDER, tf("kingspider.png"));
        TEXTURES.put(MobHead.SWARM_SPIDER, tf("swarmspider.png"));
        TEXTURES.put(MobHead.FIRE_BEETLE, tf("firebeetle.png"));
        TEXTURES.put(MobHead.MOSQUITO_SWARM, tf("mosquitoswarm.png"));
        TEXTURES.put(MobHead.TINY_BIRD, tf("tinybirdred.png"));
        TEXTURES.put(MobHead.WINTER_WOLF, tf("winterwolf.png"));
        TEXTURES.put(MobHead.HOSTILE_WOLF, mc("wolf/wolf.png"));
        TEXTURES.put(MobHead.MIST_WOLF, tf("mistwolf.png"));
        TEXTURES.put(MobHead.STABLE_ICE_CORE, tf("iceshooter.png"));
        TEXTURES.put(MobHead.UNSTABLE_ICE_CORE, tf("iceexploder.png"));
        TEXTURES.put(MobHead.ICE_CRYSTAL, tf("icecrystal.png"));
        TEXTURES.put(MobHead.WRAITH, tf("ghost.png"));
        TEXTURES.put(MobHead.YETI, tf("yeti2.png"));
        TEXTURES.put(MobHead.RAVEN, tf("raven.png"));
        TEXTURES.put(MobHead.BIGHORN_SHEEP, tf("bighorn.png"));
        TEXTURES.put(MobHead.BOAR, tf("wildboar.png"));
        TEXTURES.put(MobHead.DEER, tf("wilddeer.png"));
        TEXTURES.put(MobHead.DWARF_RABBIT, tf("bunnywhite.png"));
        TEXTURES.put(MobHead.SQUIRREL, tf("squirrel2.png"));
        TEXTURES.put(MobHead.PENGUIN, tf("penguin.png"));
    }

    /**
     * Builds a texture path under textures/entity/ in the twilightforest namespace; mc does the
     * same in the minecraft namespace.
     */
    private static ResourceLocation tf(String name) {
        return ResourceLocation.fromNamespaceAndPath("twilightforest", "textures/entity/" + name);
    }

    private static ResourceLocation mc(String name) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/" + name);
    }

    /**
     * Grows bounds in place, in model pixels. Only pivot translations add up down the tree; part
     * rotations and scales are not applied, so a rotated part is measured as if unrotated.
     */
    private static void collectBounds(ModelPart part, float tx, float ty, float tz, float[] bounds) {
        float ox = tx + part.x;
        float oy = ty + part.y;
        float oz = tz + part.z;
        for (ModelPart.Cube cube : getCubes(part)) {
            bounds[0] = Math.min(bounds[0], cube.minX + ox);
            bounds[1] = Math.min(bounds[1], cube.minY + oy);
            bounds[2] = Math.min(bounds[2], cube.minZ + oz);
            bounds[3] = Math.max(bounds[3], cube.maxX + ox);
            bounds[4] = Math.max(bounds[4], cube.maxY + oy);
            bounds[5] = Math.max(bounds[5], cube.maxZ + oz);
        }
        // Depth-first: each child starts from its parent's accumulated origin.
        for (ModelPart child : getChildren(part).values()) collectBounds(child, ox, oy, oz, bounds);
    }

    /**
     * Same as collectBounds, but reads only the part's own cubes and does not descend into
     * children.
     */
    private static void collectDirectCubes(ModelPart part, float tx, float ty, float tz, float[] bounds) {
        float ox = tx + part.x;
        float oy = ty + part.y;
        float oz = tz + part.z;
        for (ModelPart.Cube cube : getCubes(part)) {
            bounds[0] = Math.min(bounds[0], cube.minX + ox);
            bounds[1] = Math.min(bounds[1], cube.minY + oy);
            bounds[2] = Math.min(bounds[2], cube.minZ + oz);
            bounds[3] = Math.max(bounds[3], cube.maxX + ox);
            bounds[4] = Math.max(bounds[4], cube.maxY + oy);
            bounds[5] = Math.max(bounds[5], cube.maxZ + oz);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ModelPart.Cube> getCubes(ModelPart part) {
        try {
            return (List<ModelPart.Cube>) CUBES_FIELD.get(part);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("无法读取 ModelPart.cubes", exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ModelPart> getChildren(ModelPart part) {
        try {
            return (Map<String, ModelPart>) CHILDREN_FIELD.get(part);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("无法读取 ModelPart.children", exception);
        }
    }

    private static Field fieldOf(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            // Needed because both fields are private to ModelPart; without it every get would
            // throw IllegalAccessException.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException exception) {
            throw new IllegalStateException("缺少字段 " + type.getSimpleName() + "." + name, exception);
        }
    }
}
