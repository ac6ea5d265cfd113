// Stand-in for NeoForge 21.1's ModList.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public class ModList {
    private static ModList instance;
    private final Set<String> loadedMods;

    public ModList(Collection<String> loadedMods) {
        this.loadedMods = Set.copyOf(loadedMods);
        instance = this;
    }

    /**
     * Null until one is constructed, while NeoForge's loader sets the instance itself.
     */
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return loadedMods.contains(modId); }
}
