// Stand-in for Minecraft 1.21.1's ModelManager.
package net.minecraft.client.resources.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ModelManager {
    private final BakedModel missingModel = new BakedModel() {
    };
    private final Map<ModelResourceLocation, BakedModel> bakedRegistry = new HashMap<>();

    public BakedModel getModel(ModelResourceLocation location) {
        return bakedRegistry.getOrDefault(location, missingModel);
    }

    public BakedModel getMissingModel() { return missingModel; }

    /**
     * Counts a location as baked when its JSON is on the classpath, while the real manager bakes
     * models during a resource reload.
     */
    public void loadAdditional(Collection<ModelResourceLocation> locations) {
        for (ModelResourceLocation location : locations) {
            String path = "/assets/" + location.id().getNamespace() + "/models/" + location.id().getPath() + ".json";
            if (ModelManager.class.getResource(path) != null) bakedRegistry.put(location, new BakedModel() { });
        }
    }
}
