/*
 * Client-side wiring for trophies. Hooks on the mod bus register the placed-trophy block renderer,
 * a shared item renderer and an extra icon model. A game-bus hook hides the player's head and hat
 * when a trophy is worn in the head slot or any Curios slot. Trophies are matched by item class or
 * by registry namespace and path. Curios renderers are bound only when Curios is loaded.
 */
package com.welvaria.client;

import com.welvaria.CuriosCompat;
import com.welvaria.MobTrophyItem;
import com.welvaria.ModBlockEntities;
import com.welvaria.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class ClientSetup {
    /**
     * Built on the first getCustomRenderer request, then shared by every trophy item registered in
     * onRegisterClientExtensions.
     */
    private static MobTrophyISTER renderer;

    /**
     * Must run before the mod bus posts its registration events, or these listeners never receive
     * them.
     */
    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ClientSetup::onRegisterRenderers);
        modEventBus.addListener(ClientSetup::onRegisterClientExtensions);
        modEventBus.addListener(ClientSetup::onRegisterAdditionalModels);
        NeoForge.EVENT_BUS.addListener(ClientSetup::onRenderPlayer);
    }

    /**
     * The vanilla head slot is checked first, so the Curios scan only runs when that slot holds no
     * trophy.
     */
    private static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        if (isTrophy(event.getEntity().getItemBySlot(EquipmentSlot.HEAD))
                || hasTrophyInCurios(event.getEntity())) {
            var model = event.getRenderer().getModel();
            model.head.visible = false;
            model.hat.visible = false;
        }
    }

    /**
     * Returns false without touching CuriosApi when Curios is absent. An entity with no Curios
     * inventory gives an empty optional, which also yields false.
     */
    private static boolean hasTrophyInCurios(LivingEntity entity) {
        if (!CuriosCompat.isLoaded()) return false;
        return CuriosApi.getCuriosInventory(entity)
                .map(handler -> {
                    var stacks = handler.getEquippedCurios();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        if (isTrophy(stacks.getStackInSlot(i))) return true;
                    }
                    return false;
                })
                .orElse(false);
    }

    /**
     * For example, twilightforest:naga_trophy matches by suffix, while twilightmoonshine needs the
     * exact path moon_rabbit_trophy. An empty stack resolves to air and returns false.
     */
    private static boolean isTrophy(ItemStack stack) {
        Item item = stack.getItem();
        if (item instanceof MobTrophyItem) return true;
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
        if (key == null) return false;
        if (key.getNamespace().equals("twilightforest") && key.getPath().endsWith("_trophy")) return true;
        if (key.getNamespace().equals("twilightmoonshine") && key.getPath().equals("moon_rabbit_trophy")) return true;
        return false;
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.MOB_TROPHY.get(), MobTrophyRenderer::new);
    }

    private static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // One extension instance serves every trophy item, so they all share the same lazily built
        // renderer.
        var extensions = new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new MobTrophyISTER(
                            Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                            Minecraft.getInstance().getEntityModels());
                }
                return renderer;
            }
        };
        ModItems.TROPHIES.forEach(holder -> event.registerItem(extensions, holder.get()));

        // Curios classes are only referenced inside this branch, so nothing here runs them without
        // the mod.
        if (CuriosCompat.isLoaded()) {
            ModItems.TROPHIES.forEach(holder ->
                    CuriosRendererRegistry.register(holder.get(), TrophyCurioRenderer::new));
            // Register the same curio renderer for TF trophies so they get rendered in Curios slots
            registerTFTrophyCurioRenderers();
            // Moon rabbit trophy — rendered in Curios slots too
            registerMoonRabbitCurioRenderer();
        }
    }

    /**
     * Each id is looked up under the twilightforest namespace. An id that resolves to nothing or
     * to air is skipped, so no renderer is bound for it.
     */
    private static void registerTFTrophyCurioRenderers() {
        for (String id : CuriosCompat.TF_TROPHY_IDS) {
            BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", id))
                    .filter(item -> item != Items.AIR)
                    .ifPresent(item -> CuriosRendererRegistry.register(item, TrophyCurioRenderer::new));
        }
    }

    private static void registerMoonRabbitCurioRenderer() {
        // The moon rabbit comes from a separate mod, so its presence is checked on top of Curios.
        // It gets its own renderer type.
        if (!ModList.get().isLoaded("twilightmoonshine")) return;
        BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("twilightmoonshine", "moon_rabbit_trophy"))
                .filter(item -> item != Items.AIR)
                .ifPresent(item -> CuriosRendererRegistry.register(item, MoonRabbitCurioRenderer::new));
    }

    private static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Registering the icon model means it is loaded and baked even though no block state or
        // item model refers to it.
        event.register(MobTrophyISTER.SILVER_ICON_MODEL);
    }
}
