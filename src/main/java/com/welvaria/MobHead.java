/*
 * Lists the mob heads, each with a fixed lowercase name that serves as its serialized form.
 * ModBlocks, ModItems and TFLootInjection build their ids from that name. CODEC encodes a constant
 * as this name and decodes by matching it back. Renaming a string therefore changes registry ids
 * and loot table keys, and it breaks any saved data that stored the old name. Declaration order
 * fixes the order of values(), which the registration loops follow.
 */
package com.welvaria;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

/**
 * 48 种生物头颅。英文 serialized name 同时作为方块/物品 id 前缀
 * （{@code <serialized_name>_trophy} / {@code <serialized_name>_wall_trophy}）。
 */
public enum MobHead implements StringRepresentable {
    REDCAP("redcap"),
    REDCAP_SAPPER("redcap_sapper"),
    KOBOLD("kobold"),
    BLOCKCHAIN_GOBLIN("blockchain_goblin"),
    LOWER_GOBLIN_KNIGHT("lower_goblin_knight"),
    UPPER_GOBLIN_KNIGHT("upper_goblin_knight"),
    LOYAL_ZOMBIE("loyal_zombie"),
    RISING_ZOMBIE("rising_zombie"),
    LICH_MINION("lich_minion"),
    MINOTAUR("minotaur"),
    MAZE_SLIME("maze_slime"),
    PINCH_BEETLE("pinch_beetle"),
    SLIME_BEETLE("slime_beetle"),
    HELMET_CRAB("helmet_crab"),
    HARBINGER_CUBE("harbinger_cube"),
    ROVING_CUBE("roving_cube"),
    ADHERENT("adherent"),
    DEATH_TOME("death_tome"),
    CARMINITE_BROODLING("carminite_broodling"),
    CARMINITE_GHASTGUARD("carminite_ghastguard"),
    CARMINITE_GHASTLING("carminite_ghastling"),
    CARMINITE_GOLEM("carminite_golem"),
    TOWERWOOD_BORER("towerwood_borer"),
    SKELETON_DRUID("skeleton_druid"),
    TROLL("troll"),
    HEDGE_SPIDER("hedge_spider"),
    KING_SPIDER("king_spider"),
    SWARM_SPIDER("swarm_spider"),
    FIRE_BEETLE("fire_beetle"),
    MOSQUITO_SWARM("mosquito_swarm"),
    TINY_BIRD("tiny_bird"),
    WINTER_WOLF("winter_wolf"),
    HOSTILE_WOLF("hostile_wolf"),
    MIST_WOLF("mist_wolf"),
    STABLE_ICE_CORE("stable_ice_core"),
    UNSTABLE_ICE_CORE("unstable_ice_core"),
    ICE_CRYSTAL("ice_crystal"),
    WRAITH("wraith"),
    YETI("yeti"),
    RAVEN("raven"),
    /**
     * Besides its plain loot table, this head also gets drops from the sixteen colour variant
     * tables in TFLootInjection.
     */
    BIGHORN_SHEEP("bighorn_sheep"),
    BOAR("boar"),
    DEER("deer"),
    DWARF_RABBIT("dwarf_rabbit"),
    SQUIRREL("squirrel"),
    PENGUIN("penguin"),
    /**
     * This and GIANT_MINER get a raised drop chance of 0.5 in TFLootInjection.
     */
    ARMORED_GIANT("armored_giant"),
    GIANT_MINER("giant_miner");

    /**
     * Built from values(), so serialized names must stay unique or decoding a name becomes
     * ambiguous.
     */
    public static final Codec<MobHead> CODEC = StringRepresentable.fromEnum(MobHead::values);

    private final String serializedName;

    MobHead(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
