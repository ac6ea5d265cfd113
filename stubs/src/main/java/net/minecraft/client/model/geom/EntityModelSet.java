// Stand-in for Minecraft 1.21.1's EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.function.Function;

public class EntityModelSet {
    private final Function<ModelLayerLocation, ModelPart> baker;

    public EntityModelSet(Function<ModelLayerLocation, ModelPart> baker) { this.baker = baker; }
    /**
     * Hands every layer to the given function, while the real set bakes registered layer
     * definitions and fails on unknown ones.
     */
    public ModelPart bakeLayer(ModelLayerLocation layer) { return baker.apply(layer); }
}
