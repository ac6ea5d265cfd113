/*
 * Appends a trophy drop pool to twilightforest entity loot tables as they load. The static block
 * maps loot table ids to trophy holders and records the chances that differ from the base value.
 * onLootTableLoad looks up the loading table's id, and on a match it adds a pool guarded by a
 * looting-scaled chance and a player-kill check. Tables not in the map are left untouched. init
 * must run, or the handler never receives events.
 */
package com.welvaria;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithEnchantedBonusCondition;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * 生物掉落注入：监听 LootTableLoadEvent，给目标 TF 实体 loot table 追加奖杯 chance drop。
 */
public class TFLootInjection {

    /** Looting 0 时掉落概率 */
    private static final float BASE_CHANCE = 0.1f;
    /** 每 looting 等级提升量 */
    private static final float PER_LOOTING_LEVEL_BOOST = 0.05f;

    private static final Map<ResourceLocation, DeferredItem<MobTrophyItem>> ENTITY_LOOT = new HashMap<>();
    /** 非默认概率映射（默认用 BASE_CHANCE） */
    private static final Map<ResourceLocation, Float> LOOT_CHANCE = new HashMap<>();

    static {
        // 头颅名 === 生物名，统一识别
        for (MobHead head : MobHead.values()) {
            // The key is entities/ plus the serialized name, for example
            // twilightforest:entities/redcap. Only the holder is stored, and it is resolved when
            // the table loads.
            put(head.getSerializedName(), ModItems.trophy(head));
        }
        // 羊 × 16 色 → bighorn_sheep_trophy
        for (String color : List.of("black", "blue", "brown", "cyan", "gray", "green", "light_blue",
                "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow")) {
            // Sixteen colour tables, such as entities/bighorn_sheep/red, all point to the one
            // bighorn sheep trophy, alongside the plain entry added by the loop above.
            put("bighorn_sheep/" + color, ModItems.trophy(MobHead.BIGHORN_SHEEP));
        }

        // 巨人提高掉落率
        setChance(MobHead.ARMORED_GIANT, 0.5f);
        // Keys are built the same way as in put, so these chances line up with the entries mapped
        // above.
        setChance(MobHead.GIANT_MINER, 0.5f);
    }

    public static void init() {
        // Registered on the game event bus, where loot table loading is posted, not on the mod
        // bus.
        NeoForge.EVENT_BUS.addListener(TFLootInjection::onLootTableLoad);
    }

    private static void put(String entityPath, DeferredItem<MobTrophyItem> item) {
        ENTITY_LOOT.put(
                ResourceLocation.fromNamespaceAndPath("twilightforest", "entities/" + entityPath),
                item);
    }

    private static void setChance(MobHead head, float chance) {
        LOOT_CHANCE.put(
                ResourceLocation.fromNamespaceAndPath("twilightforest", "entities/" + head.getSerializedName()),
                chance);
    }

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        DeferredItem<MobTrophyItem> loot = ENTITY_LOOT.get(event.getName());
        if (loot == null) return;

        // Example: a redcap killed with Looting III drops at 0.1 + 3 × 0.05 = 0.25, and a giant
        // killed without Looting drops at 0.5.
        float chance = LOOT_CHANCE.getOrDefault(event.getName(), BASE_CHANCE);

        // The pool is added alongside the existing ones, so normal drops still roll. Its single
        // entry means it yields the trophy whenever both conditions pass.
        event.getTable().addPool(LootPool.lootPool()
                .add(LootItem.lootTableItem(loot.get()).setWeight(1))
                .when(LootItemRandomChanceWithEnchantedBonusCondition.randomChanceAndLootingBoost(
                        event.getRegistries(), chance, PER_LOOTING_LEVEL_BOOST))
                .when(LootItemKilledByPlayerCondition.killedByPlayer())
                .build());
    }
}
