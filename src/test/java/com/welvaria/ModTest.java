/*
 * Boots the mod once as a client without Curios and checks its jobs. These are registering the
 * floor and wall trophy blocks, items, block entity type and tab; adding loot pools to Twilight
 * Forest mob tables; placing from the item; sound and smoke on use; hiding the wearer's head; and
 * drawing trophies placed, as items and from model parts. The helpers look up registry entries,
 * load tables, build parts and capture vertices, and game, set in boot, gives the tests the
 * client's renderers and models.
 */
package com.welvaria;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.welvaria.block.MobTrophyBlock;
import com.welvaria.block.MobTrophyWallBlock;
import com.welvaria.block.entity.MobTrophyBlockEntity;
import com.welvaria.client.MobTrophyBlockModel;
import com.welvaria.client.MobTrophyISTER;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import launcher.Launcher;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithEnchantedBonusCondition;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import twilightforest.client.model.TFModelLayers;
import twilightforest.init.TFSounds;

/** The jobs of the mod booted as a client without Curios. Each model layer bakes to an 8-unit head cube. */
class ModTest {
    /**
     * Set once in boot and read by the drawing tests for renderers, entity models and the model
     * manager.
     */
    static Launcher.Game game;

    @BeforeAll
    static void boot() {
        // No mod ids are passed, so Curios is absent for every test here.
        game = Launcher.boot();
    }

    /**
     * Throws NoSuchElementException when the id is not registered, so a missing registration fails
     * the calling test at once.
     */
    static <T> T registered(Registry<T> registry, String namespace, String path) {
        return registry.getOptional(ResourceLocation.fromNamespaceAndPath(namespace, path)).orElseThrow();
    }

    /**
     * A trophy item's id is the head's serialized name followed by "_trophy", in the mod's
     * namespace.
     */
    static Item trophy(MobHead head) {
        return registered(BuiltInRegistries.ITEM, WelvaRia.MOD_ID, head.getSerializedName() + "_trophy");
    }

    @Test
    void bootRegistersEveryTrophyBlockItemTheBlockEntityTypeAndTheTab() {
        var trophyType = registered(BuiltInRegistries.BLOCK_ENTITY_TYPE, WelvaRia.MOD_ID, "mob_trophy");
        for (MobHead head : MobHead.values()) {
            String name = head.getSerializedName();
            // assertInstanceOf both checks the block's class and returns it typed, so getMobHead
            // can be called below.
            var floor = assertInstanceOf(MobTrophyBlock.class, registered(BuiltInRegistries.BLOCK, WelvaRia.MOD_ID, name + "_trophy"));
            var wall = assertInstanceOf(MobTrophyWallBlock.class, registered(BuiltInRegistries.BLOCK, WelvaRia.MOD_ID, name + "_wall_trophy"));
            // The floor block, the wall block and the item must all point back to the same head.
            assertEquals(List.of(head, head, head), List.of(floor.getMobHead(), wall.getMobHead(), ((MobTrophyItem) trophy(head)).getMobHead()));
            // The single block entity type must accept both blocks of every head.
            assertTrue(trophyType.isValid(floor.defaultBlockState()) && trophyType.isValid(wall.defaultBlockState()));
        }
        // Two blocks per head, floor and wall, so 96 blocks means 48 heads.
        assertEquals(96, BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals(WelvaRia.MOD_ID)).count());
        // Only checks that the tab is registered; the lookup throws if it is not.
        registered(BuiltInRegistries.CREATIVE_MODE_TAB, WelvaRia.MOD_ID, "tab");
    }

    @Test
    void theTabListsTheTrophiesInMobHeadOrderUnderItsTitleWithTheRedcapIcon() {
        CreativeModeTab tab = registered(BuiltInRegistries.CREATIVE_MODE_TAB, WelvaRia.MOD_ID, "tab");
        assertEquals("itemGroup.twilight_mobs_loots", tab.getDisplayName().getString());
        assertEquals(trophy(MobHead.REDCAP), tab.getIconItem().getItem());
        // The tab's items must follow the declaration order of MobHead, one trophy per head and
        // nothing else.
        assertEquals(Arrays.stream(MobHead.values()).map(ModTest::trophy).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    /**
     * Posts the load event for the Twilight Forest table entities/<path> with an empty table, so
     * the returned pools are only those that the mod's listener added.
     */
    static List<LootPool> loadTable(String path) {
        LootTable table = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(new HolderLookup.Provider() { },
                ResourceLocation.fromNamespaceAndPath("twilightforest", "entities/" + path), table));
        return table.getPools();
    }

    @Test
    void killingAMappedMobMayDropItsTrophyOnlyWhenAPlayerKillsIt() {
        // Redcap: one pool with its trophy at weight 1, dropped with chance 0.1 plus 0.05 per
        // enchantment level, and only when a player made the kill.
        assertEquals(List.of(new LootPool(List.of(new LootItem(trophy(MobHead.REDCAP), 1)), List.of(
                new LootItemRandomChanceWithEnchantedBonusCondition(0.1F, 0.05F), new LootItemKilledByPlayerCondition()))),
                loadTable("redcap"));
        // The armored giant's pool uses a base chance of 0.5 instead of 0.1.
        assertEquals(new LootItemRandomChanceWithEnchantedBonusCondition(0.5F, 0.05F), loadTable("armored_giant").get(0).conditions().get(0));
        // A sheep colour table such as bighorn_sheep/light_blue still maps to the single bighorn
        // sheep trophy.
        assertEquals(List.of(new LootItem(trophy(MobHead.BIGHORN_SHEEP), 1)), loadTable("bighorn_sheep/light_blue").get(0).entries());
        // The naga is not mapped, so its table gets no pool.
        assertEquals(List.of(), loadTable("naga"));
    }

    @Test
    void theItemPlacesTheFloorTrophyTurnedByYawOrTheWallTrophyFacingAwayFromTheWall() {
        var item = (MobTrophyItem) trophy(MobHead.KOBOLD);
        Level level = new Level(false, RandomSource.create(1));
        BlockPos floorPos = new BlockPos(0, 64, 0);
        BlockPos wallPos = new BlockPos(5, 64, 5);
        // A plain block east of wallPos is the wall the second placement finds; floorPos has no
        // such neighbour.
        level.setBlock(wallPos.relative(Direction.EAST), new Block(BlockBehaviour.Properties.of()).defaultBlockState(), 3);

        // Yaw 90 turned half a circle is 270 degrees, step 12. With no wall east, the item falls back to the floor.
        item.place(new BlockPlaceContext(level, floorPos, 90.0F, Direction.EAST, Direction.DOWN));
        assertEquals(ModBlocks.floor(MobHead.KOBOLD).get(), level.getBlockState(floorPos).getBlock());
        assertEquals(12, level.getBlockState(floorPos).getValue(BlockStateProperties.ROTATION_16));
        item.place(new BlockPlaceContext(level, wallPos, 0.0F, Direction.EAST, Direction.DOWN));
        assertEquals(ModBlocks.wall(MobHead.KOBOLD).get(), level.getBlockState(wallPos).getBlock());
        // The wall lies east, so FACING is its opposite, WEST, pointing away from the wall.
        assertEquals(Direction.WEST, level.getBlockState(wallPos).getValue(MobTrophyWallBlock.FACING));
    }

    @Test
    void usingAPlacedTrophyPlaysItsSoundAndSendsItsParticlesOnTheServerOnly() {
        BlockPos pos = new BlockPos(2, 64, 3);
        BlockHitResult hit = new BlockHitResult(pos);
        ServerLevel server = new ServerLevel(RandomSource.create(7));
        // On a server, using the floor trophy without an item gives CONSUME; the player argument
        // is null here.
        assertEquals(InteractionResult.CONSUME, ModBlocks.floor(MobHead.REDCAP).get().defaultBlockState().useWithoutItem(server, null, hit));
        Level.PlayedSound sound = server.playedSounds.get(0);
        // The redcap trophy plays the redcap's ambient sound at the block's own position.
        assertEquals(List.of(TFSounds.REDCAP_AMBIENT.get(), pos), List.of(sound.sound(), sound.pos()));
        // The pitch is randomised within [0.9, 1.0).
        assertTrue(sound.pitch() >= 0.9F && sound.pitch() < 1.0F);
        assertEquals(10, server.sentParticles.size());
        for (var sent : server.sentParticles) {
            assertEquals(List.of(ParticleTypes.SMOKE, 1), List.of(sent.type(), sent.count()));
            // Each of the 10 smoke puffs lands inside the block horizontally and between a quarter
            // and three quarters of its height, from 64.25 to 64.75.
            assertTrue(sent.x() >= 2 && sent.x() < 3 && sent.y() >= 64.25 && sent.y() < 64.75 && sent.z() >= 3 && sent.z() < 4);
        }

        ServerLevel quiet = new ServerLevel(RandomSource.create(7));
        ModBlocks.wall(MobHead.ARMORED_GIANT).get().defaultBlockState().useWithoutItem(quiet, null, hit);
        // The armored giant trophy has no sound but still sends its 10 particles.
        assertEquals(List.of(0, 10), List.of(quiet.playedSounds.size(), quiet.sentParticles.size()));

        Level client = new Level(true, RandomSource.create(7));
        // On the client the use gives SUCCESS and nothing is played; sound and particles come only
        // from the server side.
        assertEquals(InteractionResult.SUCCESS, ModBlocks.floor(MobHead.REDCAP).get().defaultBlockState().useWithoutItem(client, null, hit));
        assertTrue(client.playedSounds.isEmpty());
    }

    /** Renders the player as the game does and tells whether the head and hat were hidden. */
    static boolean hidesHead(Player player) {
        // Head and hat start visible, so both being hidden after the event shows that the mod's
        // RenderPlayerEvent.Pre listener acted.
        var model = new HumanoidModel<AbstractClientPlayer>(
                new ModelPart(List.of(), Map.of("head", Launcher.headShapedPart(), "hat", Launcher.headShapedPart())));
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, new PlayerRenderer(model)));
        return !model.head.visible && !model.hat.visible;
    }

    /**
     * A player with a null level and the item in the HEAD equipment slot.
     */
    static Player wearing(Item item) {
        Player player = new Player(null);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(item));
        return player;
    }

    @Test
    void aTrophyWornOnTheHeadHidesThePlayersHeadButAnotherHelmetDoesNot() {
        assertTrue(hidesHead(wearing(trophy(MobHead.YETI))));
        // A Twilight Forest trophy hides the head as well as this mod's own trophies.
        assertTrue(hidesHead(wearing(registered(BuiltInRegistries.ITEM, "twilightforest", "naga_trophy"))));
        // A plain item without trophy behaviour leaves the head visible.
        assertFalse(hidesHead(wearing(new Item(new Item.Properties()))));

        // Without Curios nothing of Curios is reached: no curio is registered and a Curios slot counts for nothing.
        assertTrue(CuriosApi.getRegisteredCurios().isEmpty());
        Player player = new Player(null);
        CuriosApi.setCuriosInventory(player, () -> CuriosTest.slots(new ItemStack(trophy(MobHead.YETI))));
        // Without Curios the Curios inventory is never consulted, so even a trophy there leaves
        // the head visible.
        assertFalse(hidesHead(player));
    }

    /**
     * The render type the redcap mesh is drawn under; tests use it as the key to pick the redcap's
     * vertices out of a buffer.
     */
    static final RenderType REDCAP_TEXTURE = RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath("twilightforest", "textures/entity/redcap.png"));
    @SuppressWarnings("unchecked")
    static List<Vector3f> drawPlaced(BlockState state) {
        // The registry maps types to providers of unknown block entity type, so the cast to the
        // trophy's provider is unchecked.
        var provider = (BlockEntityRendererProvider<MobTrophyBlockEntity>) game.blockEntityRenderers().get(ModBlockEntities.MOB_TROPHY.get());
        var buffer = new MultiBufferSource.BufferSource();
        provider.create(new BlockEntityRendererProvider.Context(game.minecraft().getEntityModels())).render(
                new MobTrophyBlockEntity(new BlockPos(0, 0, 0), state), 0.0F, new PoseStack(), buffer, 0xF000F0, 0);
        // Null if nothing was drawn with the redcap texture.
        return buffer.drawn().get(REDCAP_TEXTURE);
    }

    @Test
    void aPlacedTrophyIsDrawnHalfABlockTallCentredOnTheFloorOrTurnedAndPushedTowardItsWall() {
        BlockState wall = ModBlocks.wall(MobHead.REDCAP).get().defaultBlockState();
        // The first and the last corner drawn: where the cube stands and which way it is turned.
        Map<BlockState, float[]> corners = Map.of(
                ModBlocks.floor(MobHead.REDCAP).get().defaultBlockState(), new float[] {0.75F, 0.5F, 0.25F, 0.25F, 0.0F, 0.75F},
                wall.setValue(MobTrophyWallBlock.FACING, Direction.NORTH), new float[] {0.75F, 0.75F, 0.499F, 0.25F, 0.25F, 0.999F},
                wall.setValue(MobTrophyWallBlock.FACING, Direction.EAST), new float[] {0.501F, 0.75F, 0.75F, 0.001F, 0.25F, 0.25F},
                wall.setValue(MobTrophyWallBlock.FACING, Direction.SOUTH), new float[] {0.25F, 0.75F, 0.501F, 0.75F, 0.25F, 0.001F},
                wall.setValue(MobTrophyWallBlock.FACING, Direction.WEST), new float[] {0.499F, 0.75F, 0.25F, 0.999F, 0.25F, 0.75F});
        corners.forEach((state, expected) -> {
            List<Vector3f> drawn = drawPlaced(state);
            Vector3f first = drawn.get(0);
            Vector3f last = drawn.get(7);
            assertArrayEquals(expected, new float[] {first.x, first.y, first.z, last.x, last.y, last.z}, 1e-5F);
        });
    }

    /**
     * The renderer is taken from a redcap trophy but drawn with the given stack, so one renderer
     * serves every test stack, including AIR.
     */
    static Map<RenderType, List<Vector3f>> drawItem(ItemStack stack, ItemDisplayContext context) {
        var buffer = new MultiBufferSource.BufferSource();
        IClientItemExtensions.of(new ItemStack(trophy(MobHead.REDCAP))).getCustomRenderer()
                .renderByItem(stack, context, new PoseStack(), buffer, 0xF000F0, 0);
        return buffer.drawn();
    }

    /**
     * Assumes a single cube whose first and eighth vertices are opposite corners; the y gap
     * between them is its height.
     */
    static float height(List<Vector3f> cube) {
        return Math.abs(cube.get(7).y - cube.get(0).y);
    }

    @Test
    void aTrophyItemIsDrawnOverTheSilverIconInTheGuiAndLargerWhenWorn() {
        ItemStack stack = new ItemStack(trophy(MobHead.REDCAP));
        var models = game.minecraft().getModelManager();
        // The redcap cube's eight corners are drawn in the GUI, and the silver icon is passed
        // through the item renderer.
        assertEquals(8, drawItem(stack, ItemDisplayContext.GUI).get(REDCAP_TEXTURE).size());
        assertEquals(List.of(models.getModel(MobTrophyISTER.SILVER_ICON_MODEL)), game.minecraft().getItemRenderer().renderedModels);
        // The icon model must really load, not fall back to the missing model.
        assertNotEquals(models.getMissingModel(), models.getModel(MobTrophyISTER.SILVER_ICON_MODEL));
        // Worn on the head the mesh is 1.6 times its height in the FIXED context.
        assertEquals(1.6F * height(drawItem(stack, ItemDisplayContext.FIXED).get(REDCAP_TEXTURE)),
                height(drawItem(stack, ItemDisplayContext.HEAD).get(REDCAP_TEXTURE)), 1e-5F);
        // An empty stack draws nothing at all.
        assertTrue(drawItem(new ItemStack(Items.AIR), ItemDisplayContext.GUI).isEmpty());
    }

    /** A part with a cube for each six numbers: min x, y, z, then max x, y, z. */
    static ModelPart part(Map<String, ModelPart> children, float... c) {
        List<ModelPart.Cube> cubes = new ArrayList<>();
        // The count of numbers should be a multiple of six; a partial last group runs past the
        // array and throws.
        for (int i = 0; i < c.length; i += 6) cubes.add(new ModelPart.Cube(c[i], c[i + 1], c[i + 2], c[i + 3], c[i + 4], c[i + 5]));
        return new ModelPart(cubes, children);
    }

    static List<Vector3f> draw(MobTrophyBlockModel model) {
        return draw(model, ItemDisplayContext.NONE);
    }

    /**
     * Zeroes the model's rotations, draws at full light with colour -1, which is opaque white, and
     * joins the vertices of all render types.
     */
    static List<Vector3f> draw(MobTrophyBlockModel model, ItemDisplayContext context) {
        var buffer = new MultiBufferSource.BufferSource();
        model.setupRotationsForTrophy(0.0F, 0.0F, 0.0F, 0.0F);
        model.renderTrophy(new PoseStack(), buffer, 0xF000F0, 0, -1, context);
        return buffer.drawn().values().stream().flatMap(List::stream).toList();
    }

    @Test
    void theTrophyMeshIsTheHeadElseTheBodyElseTheWholeRootAndNoneWhenNothingIsSolid() {
        // A single 8 by 8 by 8 cube, hanging from y -8 to 0.
        ModelPart cube = part(Map.of(), -4, -8, -4, 4, 0, 4);
        ModelPart twoCubes = part(Map.of(), -4, -8, -4, 4, 0, 4, 0, 0, 0, 1, 1, 1);
        Map<Object, ModelPart> roots = Map.of(
                TFModelLayers.REDCAP, part(Map.of("head", cube, "body", twoCubes)),
                TFModelLayers.KOBOLD, part(Map.of("head", part(Map.of(), -4, 0, -4, 4, 0, 4), "body", twoCubes)),
                TFModelLayers.BLOCKCHAIN_GOBLIN, part(Map.of("arm", cube), -4, -8, -4, 4, 0, 4, 0, 0, 0, 1, 1, 1));
        // Layers missing from the map bake to an empty part.
        var models = MobTrophyBlockModel.createTrophyRenderers(new EntityModelSet(layer -> roots.getOrDefault(layer, part(Map.of()))));
        assertEquals(List.of(8, 16, 24), List.of(draw(models.get(MobHead.REDCAP)).size(), draw(models.get(MobHead.KOBOLD)).size(),
                draw(models.get(MobHead.BLOCKCHAIN_GOBLIN)).size()));
        // A head whose layer has no solid cube gets no renderer at all.
        assertFalse(models.containsKey(MobHead.UPPER_GOBLIN_KNIGHT));
    }

    @Test
    void theMeshIsScaledToEightUnitsAndCentredOnItsOwnCubes() {
        ResourceLocation texture = REDCAP_TEXTURE.texture();
        // 16 units tall is drawn half a block tall; a flat mesh keeps scale 1, so 8 units wide stays half a block.
        assertEquals(0.5F, height(draw(new MobTrophyBlockModel(part(Map.of(), -8, -16, -8, 8, 0, 8), texture, false))), 1e-5F);
        List<Vector3f> flat = draw(new MobTrophyBlockModel(part(Map.of(), 0, 0, 0, 8, 0, 8), texture, false));
        assertEquals(0.5F, flat.get(7).x - flat.get(0).x, 1e-5F);
        // The part's own cube is centred, not pulled toward its ear, also when worn larger; with no own cube the whole mesh is centred.
        var earedModel = new MobTrophyBlockModel(part(Map.of("ear", part(Map.of(), 28, -8, 0, 32, 0, 8)), 6, -8, 0, 14, 0, 8), texture, false);
        for (List<Vector3f> eared : List.of(draw(earedModel), draw(earedModel, ItemDisplayContext.HEAD))) {
            // The own cube spans x 6 to 14, centre 10; shifting by -10 gives corners -4 and 4,
            // which sum to zero, and the ear at 28 to 32 plays no part.
            assertEquals(0.0F, eared.get(0).x + eared.get(7).x, 1e-5F);
        }
        List<Vector3f> hollow = draw(new MobTrophyBlockModel(part(Map.of("a", part(Map.of(), 0, -8, 0, 8, 0, 8))), texture, false));
        // The root has no cube of its own, so the child's span 0 to 8 is centred around 4 instead.
        assertEquals(0.0F, hollow.get(0).x + hollow.get(7).x, 1e-5F);
    }

    @Test
    void theGiantsWearTheLocalPlayersSkinOrTheDefaultOne() {
        var models = MobTrophyBlockModel.createTrophyRenderers(game.minecraft().getEntityModels());
        var buffer = new MultiBufferSource.BufferSource();
        // No local player is set yet, so the armored giant uses the default Steve skin.
        models.get(MobHead.ARMORED_GIANT).renderTrophy(new PoseStack(), buffer, 0, 0, -1, ItemDisplayContext.NONE);
        var player = new AbstractClientPlayer(new GameProfile(new UUID(1, 2), "Steve"));
        // Once a local player is set, the giant miner draws with that player's skin from the skin
        // manager.
        game.minecraft().player = player;
        models.get(MobHead.GIANT_MINER).renderTrophy(new PoseStack(), buffer, 0, 0, -1, ItemDisplayContext.NONE);
        // The comparison is by order, so the buffer's map is expected to keep the order in which
        // render types were first drawn.
        assertEquals(List.of(RenderType.entityCutoutNoCull(ResourceLocation.withDefaultNamespace("textures/entity/steve.png")),
                RenderType.entityCutoutNoCull(game.minecraft().getSkinManager().getInsecureSkin(player.getGameProfile()).texture())),
                List.copyOf(buffer.drawn().keySet()));
    }
}
