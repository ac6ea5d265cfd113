/*
 * Registers trophy items as Curios curios during common setup, so they can go in curio slots. init
 * checks that Curios is loaded before it adds the setup listener, so every Curios call runs only
 * after that check passes. The setup pass handles this mod's trophies from ModItems.TROPHIES
 * first, then the listed twilightforest trophies. Last comes the moon rabbit trophy, which is
 * registered only when its own mod is also loaded.
 */
package com.welvaria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios 兼容层。仅在 Curios 已加载时被调用，未加载时不会触发对 Curios API 的类访问，
 * 因此 Curios 缺失不会导致崩溃。
 */
public final class CuriosCompat {

    /**
     * Mod id checked against the loaded mod list both here and in init.
     */
    private static final String CURIOS_MOD_ID = "curios";

    /** TF 原版奖杯 9 项 */
    public static final String[] TF_TROPHY_IDS = {
            "alpha_yeti_trophy",
            "hydra_trophy",
            "knight_phantom_trophy",
            "lich_trophy",
            "minoshroom_trophy",
            "naga_trophy",
            "quest_ram_trophy",
            "snow_queen_trophy",
            "ur_ghast_trophy",
    };

    public static final String MOONSHINE_MOD_ID = "twilightmoonshine";
    public static final String MOON_RABBIT_TROPHY_ID = "moon_rabbit_trophy";

    private CuriosCompat() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded(CURIOS_MOD_ID);
    }

    public static void init(IEventBus modEventBus) {
        if (!isLoaded()) return;
        modEventBus.addListener(CuriosCompat::onCommonSetup);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        registerTrophiesAsCurios();
    }

    private static void registerTrophiesAsCurios() {
        for (var holder : ModItems.TROPHIES) {
            // Each item gets its own empty ICurioItem, so it uses only the interface's default
            // curio behaviour.
            CuriosApi.registerCurio(holder.get(), new ICurioItem() { });
        }

        for (String id : TF_TROPHY_IDS) {
            // Ids are looked up in the twilightforest namespace. The air filter keeps an id that
            // resolves to air from being registered, so an absent item is skipped rather than
            // registered.
            BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", id))
                    .filter(item -> item != Items.AIR)
                    .ifPresent(item -> CuriosApi.registerCurio(item, new ICurioItem() { }));
        }

        registerMoonRabbitTrophy();
    }

    private static void registerMoonRabbitTrophy() {
        // A second gate: Curios being loaded is not enough, because the moonshine mod must be
        // present too.
        if (!ModList.get().isLoaded(MOONSHINE_MOD_ID)) return;
        BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath(MOONSHINE_MOD_ID, MOON_RABBIT_TROPHY_ID))
                .filter(item -> item != Items.AIR)
                .ifPresent(item -> CuriosApi.registerCurio(item, new ICurioItem() { }));
    }
}
