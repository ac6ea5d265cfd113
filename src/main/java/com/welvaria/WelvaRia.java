/*
 * Mod entry point. It attaches the deferred registers to the mod event bus, then starts loot
 * injection and Curios compatibility, and runs client setup on the physical client only.
 */
package com.welvaria;

import com.mojang.logging.LogUtils;
import com.welvaria.client.ClientSetup;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(WelvaRia.MOD_ID)
public class WelvaRia {
    public static final String MOD_ID = "twilight_mobs_loots";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WelvaRia(IEventBus modEventBus, ModContainer modContainer) {
        // Each register must be attached to the mod bus here, or its entries are never registered.
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModItems.CREATIVE_MODE_TABS.register(modEventBus);

        TFLootInjection.init();
        CuriosCompat.init(modEventBus);

        // Client setup stays behind the dist check, so client-only code is not run on a dedicated
        // server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modEventBus);
        }

        LOGGER.info("[{}] 暮色生物战利品 加载完成", MOD_ID);
    }
}
