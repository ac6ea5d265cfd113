// Stand-in for Minecraft 1.21.1's LootItemKilledByPlayerCondition.
package net.minecraft.world.level.storage.loot.predicates;

public record LootItemKilledByPlayerCondition() implements LootItemCondition {
    public static LootItemCondition.Builder killedByPlayer() { return LootItemKilledByPlayerCondition::new; }
}
