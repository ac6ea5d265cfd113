// Stand-in for Twilight Forest's TFModelLayers: the model layers this mod bakes.
package twilightforest.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a subset of Twilight Forest's model layers; others, such as the naga's, are absent.
 */
public class TFModelLayers {
    public static final ModelLayerLocation
        REDCAP = layer("redcap"), KOBOLD = layer("kobold"), BLOCKCHAIN_GOBLIN = layer("blockchain_goblin"),
        LOWER_GOBLIN_KNIGHT = layer("lower_goblin_knight"), UPPER_GOBLIN_KNIGHT = layer("upper_goblin_knight"),
        LOYAL_ZOMBIE = layer("loyal_zombie"), RISING_ZOMBIE = layer("rising_zombie"),
        LICH_MINION = layer("lich_minion"), MINOTAUR = layer("minotaur"), MAZE_SLIME = layer("maze_slime"),
        PINCH_BEETLE = layer("pinch_beetle"), SLIME_BEETLE = layer("slime_beetle"), HELMET_CRAB = layer("helmet_crab"),
        HARBINGER_CUBE = layer("harbinger_cube"), ROVING_CUBE = layer("roving_cube"), ADHERENT = layer("adherent"),
        DEATH_TOME = layer("death_tome"), CARMINITE_BROODLING = layer("carminite_broodling"),
        CARMINITE_GHASTGUARD = layer("carminite_ghastguard"), CARMINITE_GHASTLING = layer("carminite_ghastling"),
        CARMINITE_GOLEM = layer("carminite_golem"), TOWERWOOD_BORER = layer("towerwood_borer"),
        SKELETON_DRUID = layer("skeleton_druid"), TROLL = layer("troll"), HEDGE_SPIDER = layer("hedge_spider"),
        KING_SPIDER = layer("king_spider"), SWARM_SPIDER = layer("swarm_spider"), FIRE_BEETLE = layer("fire_beetle"),
        MOSQUITO_SWARM = layer("mosquito_swarm"), TINY_BIRD = layer("tiny_bird"), WINTER_WOLF = layer("winter_wolf"),
        HOSTILE_WOLF = layer("hostile_wolf"), MIST_WOLF = layer("mist_wolf"),
        STABLE_ICE_CORE = layer("stable_ice_core"), UNSTABLE_ICE_CORE = layer("unstable_ice_core"),
        ICE_CRYSTAL = layer("ice_crystal"), WRAITH = layer("wraith"), YETI = layer("yeti"), RAVEN = layer("raven"),
        BIGHORN_SHEEP = layer("bighorn_sheep"), BOAR = layer("boar"), DEER = layer("deer"), BUNNY = layer("bunny"),
        SQUIRREL = layer("squirrel"), PENGUIN = layer("penguin");

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("twilightforest", name), "main");
    }
}
