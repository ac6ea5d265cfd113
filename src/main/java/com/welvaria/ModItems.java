/*
 * Registers one trophy item per mob head and the mod's creative tab, which lists every item in
 * ITEMS. Each item is built from the floor and wall block of the same head. Calling
 * ModBlocks.floor in this static block loads ModBlocks first, so its holders exist. TROPHIES is an
 * immutable copy of the item holders, iterated by CuriosCompat.
 */
package com.welvaria;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(WelvaRia.MOD_ID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, WelvaRia.MOD_ID);

    private static final EnumMap<MobHead, DeferredItem<MobTrophyItem>> TROPHY_ITEMS =
            new EnumMap<>(MobHead.class);

    public static final List<DeferredItem<MobTrophyItem>> TROPHIES;

    static {
        for (MobHead head : MobHead.values()) {
            // The item id matches the floor block id, for example redcap_trophy. Both block
            // holders are resolved only when the item is constructed, after the blocks have
            // registered. Stacks go up to 64.
            TROPHY_ITEMS.put(head, ITEMS.registerItem(head.getSerializedName() + "_trophy",
                    props -> new MobTrophyItem(head, props.stacksTo(64),
                            ModBlocks.floor(head).get(), ModBlocks.wall(head).get())));
        }
        // EnumMap iterates by ordinal, so this list follows enum order.
        TROPHIES = List.copyOf(TROPHY_ITEMS.values());
    }

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB =
            CREATIVE_MODE_TABS.register("tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + WelvaRia.MOD_ID))
                    .icon(() -> trophy(MobHead.REDCAP).get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Shows every entry of ITEMS in registration order, so an item added to
                        // that register appears here with no further change.
                        ITEMS.getEntries().forEach(holder -> output.accept(holder.get()));
                    })
                    .build());

    public static DeferredItem<MobTrophyItem> trophy(MobHead head) {
        return TROPHY_ITEMS.get(head);
    }
}
