// Stand-in for Minecraft 1.21.1's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * No frozen or duplicate-pool check, which NeoForge makes.
     */
    public void addPool(LootPool pool) { pools.add(pool); }
    public List<LootPool> getPools() { return List.copyOf(pools); }
}
