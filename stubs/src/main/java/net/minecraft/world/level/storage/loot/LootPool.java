// Stand-in for Minecraft 1.21.1's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only entries and conditions; Minecraft's pools also hold rolls, bonus rolls and functions.
 */
public record LootPool(List<LootItem> entries, List<LootItemCondition> conditions) {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() { return new LootPool(List.copyOf(entries), List.copyOf(conditions)); }
    }
}
