// Stand-in for Minecraft 1.21.1's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record LootItem(Item item, int weight) {
    /**
     * Gives the entry itself with weight 1, where Minecraft gives a builder.
     */
    public static LootItem lootTableItem(ItemLike item) { return new LootItem(item.asItem(), 1); }
    public LootItem setWeight(int weight) { return new LootItem(item, weight); }
}
