// Stand-in for Minecraft 1.21.1's LootItemRandomChanceWithEnchantedBonusCondition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.HolderLookup;

public record LootItemRandomChanceWithEnchantedBonusCondition(float unenchantedChance, float perLevelBonus)
        implements LootItemCondition {
    /**
     * Ignores registries, which Minecraft uses to find the looting enchantment.
     */
    public static LootItemCondition.Builder randomChanceAndLootingBoost(HolderLookup.Provider registries, float chance, float perLevel) {
        return () -> new LootItemRandomChanceWithEnchantedBonusCondition(chance, perLevel);
    }
}
