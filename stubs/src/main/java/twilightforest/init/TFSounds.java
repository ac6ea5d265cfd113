// Stand-in for Twilight Forest's TFSounds: the sounds this mod plays.
package twilightforest.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Declares only a subset of Twilight Forest's sounds, each registered as a variable-range event.
 */
public class TFSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "twilightforest");

    public static final DeferredHolder<SoundEvent, SoundEvent>
        REDCAP_AMBIENT = event("redcap_ambient"), KOBOLD_AMBIENT = event("kobold_ambient"),
        BLOCKCHAIN_GOBLIN_AMBIENT = event("blockchain_goblin_ambient"),
        GOBLIN_KNIGHT_AMBIENT = event("goblin_knight_ambient"), LOYAL_ZOMBIE_AMBIENT = event("loyal_zombie_ambient"),
        MINION_AMBIENT = event("minion_ambient"), MINOTAUR_AMBIENT = event("minotaur_ambient"),
        MAZE_SLIME_SQUISH = event("maze_slime_squish"), PINCH_BEETLE_AMBIENT = event("pinch_beetle_ambient"),
        SLIME_BEETLE_AMBIENT = event("slime_beetle_ambient"), HELMET_CRAB_AMBIENT = event("helmet_crab_ambient"),
        DEATH_TOME_AMBIENT = event("death_tome_ambient"),
        CARMINITE_BROODLING_AMBIENT = event("carminite_broodling_ambient"),
        CARMINITE_GHASTGUARD_AMBIENT = event("carminite_ghastguard_ambient"),
        CARMINITE_GHASTLING_AMBIENT = event("carminite_ghastling_ambient"),
        CARMINITE_GOLEM_STEP = event("carminite_golem_step"),
        TOWERWOOD_BORER_AMBIENT = event("towerwood_borer_ambient"),
        SKELETON_DRUID_AMBIENT = event("skeleton_druid_ambient"), TROLL_AMBIENT = event("troll_ambient"),
        HEDGE_SPIDER_AMBIENT = event("hedge_spider_ambient"), KING_SPIDER_AMBIENT = event("king_spider_ambient"),
        SWARM_SPIDER_AMBIENT = event("swarm_spider_ambient"), FIRE_BEETLE_AMBIENT = event("fire_beetle_ambient"),
        MOSQUITO = event("mosquito"), TINY_BIRD_CHIRP = event("tiny_bird_chirp"),
        WINTER_WOLF_AMBIENT = event("winter_wolf_ambient"), HOSTILE_WOLF_AMBIENT = event("hostile_wolf_ambient"),
        MIST_WOLF_AMBIENT = event("mist_wolf_ambient"), ICE_CORE_AMBIENT = event("ice_core_ambient"),
        WRAITH_AMBIENT = event("wraith_ambient"), YETI_GROWL = event("yeti_growl"), RAVEN_CAW = event("raven_caw"),
        BIGHORN_SHEEP_AMBIENT = event("bighorn_sheep_ambient"), BOAR_AMBIENT = event("boar_ambient"),
        DEER_AMBIENT = event("deer_ambient"), DWARF_RABBIT_AMBIENT = event("dwarf_rabbit_ambient"),
        SQUIRREL_AMBIENT = event("squirrel_ambient"), PENGUIN_AMBIENT = event("penguin_ambient");

    private static DeferredHolder<SoundEvent, SoundEvent> event(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("twilightforest", name)));
    }
}
