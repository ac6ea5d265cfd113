/*
 * Base for trophy blocks that each carry one MobHead and answer an empty-hand click with that
 * head's sound and particles. useWithoutItem calls playSound and then createParticle. Both look
 * the head up in static EnumMaps that are filled once, when the class is initialized, and both
 * return at once on the client. Subclasses build their codec through trophyCodec and pass the head
 * to the constructor. Each placed block gets a MobTrophyBlockEntity, reports the head equipment
 * slot and is never pathfindable.
 */
package com.welvaria.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.welvaria.MobHead;
import com.welvaria.block.entity.MobTrophyBlockEntity;

import java.util.EnumMap;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;

import twilightforest.init.TFSounds;

public abstract class AbstractMobTrophyBlock extends BaseEntityBlock implements Equipable {

    /**
     * Fixed for the block's lifetime; it is the key into SOUNDS and PARTICLES and the value the
     * codec writes back through getMobHead.
     */
    private final MobHead head;

    protected AbstractMobTrophyBlock(MobHead head, BlockBehaviour.Properties properties) {
        super(properties);
        this.head = head;
    }

    public MobHead getMobHead() {
        return head;
    }

    /**
     * The codec of a trophy block: its head, by MobHead.CODEC's serialized name, and its
     * properties.
     */
    protected static <B extends AbstractMobTrophyBlock> MapCodec<B> trophyCodec(
            BiFunction<MobHead, BlockBehaviour.Properties, B> factory) {
        // The codec reads a "kind" field and the block properties, then hands both to factory,
        // which is normally a subclass constructor reference. getMobHead serves as the getter, so
        // encoding the block writes the same head that decoding passed in.
        return RecordCodecBuilder.mapCodec(instance -> instance.group(
                MobHead.CODEC.fieldOf("kind").forGetter(AbstractMobTrophyBlock::getMobHead),
                propertiesCodec()
        ).apply(instance, factory));
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        // A trophy that is worn goes in the head slot.
        return EquipmentSlot.HEAD;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The sound is played before the particles, but the two calls do not depend on each other.
        // Each one checks the side for itself, so on the client this method only returns.
        playSound(level, pos);
        createParticle(level, pos);
        // The client gets SUCCESS, so the hand swings there. The server gets CONSUME, and there
        // the sound and particles are produced.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /** Plays the head's mob sound at the block, server side only. */
    public void playSound(Level level, BlockPos pos) {
        // The server plays the sound with a null player, so every nearby client hears it,
        // including the one who clicked. Playing it on the client as well would make that player
        // hear it twice.
        if (level.isClientSide()) {
            return;
        }
        // Not every head has an entry here; for example, RISING_ZOMBIE, HARBINGER_CUBE,
        // ROVING_CUBE and ADHERENT have none. For those, get returns null and the trophy stays
        // silent.
        SoundEvent sound = SOUNDS.get(head);
        if (sound != null) {
            // The pitch is 0.9 plus a random value of up to 0.1, so it falls in [0.9, 1.0). For
            // example, nextFloat 0.5 gives a pitch of 0.95.
            level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, 0.9F + level.getRandom().nextFloat() * 0.1F);
        }
    }

    /** Spawns the head's particles around the block. */
    public void createParticle(Level level, BlockPos pos) {
        // sendParticles exists only on ServerLevel, and it sends the particles to the clients. A
        // client level therefore returns here and draws nothing locally.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        ParticleOptions particle = PARTICLES.get(head);
        RandomSource random = level.getRandom();
        // This loop spawns ten particles, each at its own random point inside the block column.
        for (int i = 0; i < 10; i++) {
            double x = pos.getX() + random.nextDouble();
            // x and z cover the whole block, from pos to pos plus 1. y covers only the middle
            // band, from pos plus 0.25 to pos plus 0.75. For example, for a block at y 64,
            // nextFloat 0.5 gives 64.5.
            double y = pos.getY() + 0.25 + random.nextFloat() * 0.5;
            double z = pos.getZ() + random.nextDouble();
            // Each call sends a count of 1 with zero spread and zero speed, so every particle
            // appears exactly at the point computed above.
            serverLevel.sendParticles(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * These fields must be declared above the static blocks that fill them, because static
     * initializers run in textual order. EnumMap keeps the entries in MobHead's declaration order
     * and takes a null-free lookup by enum.
     */
    private static final EnumMap<MobHead, SoundEvent> SOUNDS = new EnumMap<>(MobHead.class);
    private static final EnumMap<MobHead, ParticleOptions> PARTICLES = new EnumMap<>(MobHead.class);

    static {
        // Several heads share one sound; for example, both redcap kinds use REDCAP_AMBIENT. Each
        // get() runs only once, when the class is initialized, so the sound values are fixed from
        // then on.
        SOUNDS.put(MobHead.REDCAP, TFSounds.REDCAP_AMBIENT.get());
        SOUNDS.put(MobHead.REDCAP_SAPPER, TFSounds.REDCAP_AMBIENT.get());
        SOUNDS.put(MobHead.KOBOLD, TFSounds.KOBOLD_AMBIENT.get());
        SOUNDS.put(MobHead.BLOCKCHAIN_GOBLIN, TFSounds.BLOCKCHAIN_GOBLIN_AMBIENT.get());
        SOUNDS.put(MobHead.LOWER_GOBLIN_KNIGHT, TFSounds.GOBLIN_KNIGHT_AMBIENT.get());
        SOUNDS.put(MobHead.UPPER_GOBLIN_KNIGHT, TFSounds.GOBLIN_KNIGHT_AMBIENT.get());
        SOUNDS.put(MobHead.LOYAL_ZOMBIE, TFSounds.LOYAL_ZOMBIE_AMBIENT.get());

        SOUNDS.put(MobHead.LICH_MINION, TFSounds.MINION_AMBIENT.get());
        SOUNDS.put(MobHead.MINOTAUR, TFSounds.MINOTAUR_AMBIENT.get());

        SOUNDS.put(MobHead.MAZE_SLIME, TFSounds.MAZE_SLIME_SQUISH.get());
        SOUNDS.put(MobHead.PINCH_BEETLE, TFSounds.PINCH_BEETLE_AMBIENT.get());
        SOUNDS.put(MobHead.SLIME_BEETLE, TFSounds.SLIME_BEETLE_AMBIENT.get());
        SOUNDS.put(MobHead.HELMET_CRAB, TFSounds.HELMET_CRAB_AMBIENT.get());

        SOUNDS.put(MobHead.DEATH_TOME, TFSounds.DEATH_TOME_AMBIENT.get());

        SOUNDS.put(MobHead.CARMINITE_BROODLING, TFSounds.CARMINITE_BROODLING_AMBIENT.get());
        SOUNDS.put(MobHead.CARMINITE_GHASTGUARD, TFSounds.CARMINITE_GHASTGUARD_AMBIENT.get());
        SOUNDS.put(MobHead.CARMINITE_GHASTLING, TFSounds.CARMINITE_GHASTLING_AMBIENT.get());
        SOUNDS.put(MobHead.CARMINITE_GOLEM, TFSounds.CARMINITE_GOLEM_STEP.get());

        SOUNDS.put(MobHead.TOWERWOOD_BORER, TFSounds.TOWERWOOD_BORER_AMBIENT.get());
        SOUNDS.put(MobHead.SKELETON_DRUID, TFSounds.SKELETON_DRUID_AMBIENT.get());

        SOUNDS.put(MobHead.TROLL, TFSounds.TROLL_AMBIENT.get());

        SOUNDS.put(MobHead.HEDGE_SPIDER, TFSounds.HEDGE_SPIDER_AMBIENT.get());
        SOUNDS.put(MobHead.KING_SPIDER, TFSounds.KING_SPIDER_AMBIENT.get());
        SOUNDS.put(MobHead.SWARM_SPIDER, TFSounds.SWARM_SPIDER_AMBIENT.get());
        SOUNDS.put(MobHead.FIRE_BEETLE, TFSounds.FIRE_BEETLE_AMBIENT.get());
        SOUNDS.put(MobHead.MOSQUITO_SWARM, TFSounds.MOSQUITO.get());
        SOUNDS.put(MobHead.TINY_BIRD, TFSounds.TINY_BIRD_CHIRP.get());
        SOUNDS.put(MobHead.WINTER_WOLF, TFSounds.WINTER_WOLF_AMBIENT.get());
        SOUNDS.put(MobHead.HOSTILE_WOLF, TFSounds.HOSTILE_WOLF_AMBIENT.get());
        SOUNDS.put(MobHead.MIST_WOLF, TFSounds.MIST_WOLF_AMBIENT.get());
        SOUNDS.put(MobHead.STABLE_ICE_CORE, TFSounds.ICE_CORE_AMBIENT.get());
        SOUNDS.put(MobHead.UNSTABLE_ICE_CORE, TFSounds.ICE_CORE_AMBIENT.get());
        SOUNDS.put(MobHead.ICE_CRYSTAL, TFSounds.ICE_CORE_AMBIENT.get());

        SOUNDS.put(MobHead.WRAITH, TFSounds.WRAITH_AMBIENT.get());
        SOUNDS.put(MobHead.YETI, TFSounds.YETI_GROWL.get());
        SOUNDS.put(MobHead.RAVEN, TFSounds.RAVEN_CAW.get());

        SOUNDS.put(MobHead.BIGHORN_SHEEP, TFSounds.BIGHORN_SHEEP_AMBIENT.get());
        SOUNDS.put(MobHead.BOAR, TFSounds.BOAR_AMBIENT.get());
        SOUNDS.put(MobHead.DEER, TFSounds.DEER_AMBIENT.get());
        SOUNDS.put(MobHead.DWARF_RABBIT, TFSounds.DWARF_RABBIT_AMBIENT.get());
        SOUNDS.put(MobHead.SQUIRREL, TFSounds.SQUIRREL_AMBIENT.get());
        SOUNDS.put(MobHead.PENGUIN, TFSounds.PENGUIN_AMBIENT.get());

        // No Armored Giant or Giant Miner
    }

    static {
        // This table lists more heads than SOUNDS does, so some trophies show particles but make
        // no sound.
        PARTICLES.put(MobHead.REDCAP, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.REDCAP_SAPPER, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.KOBOLD, ParticleTypes.ANGRY_VILLAGER);

        PARTICLES.put(MobHead.BLOCKCHAIN_GOBLIN, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.LOWER_GOBLIN_KNIGHT, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.UPPER_GOBLIN_KNIGHT, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.LOYAL_ZOMBIE, ParticleTypes.POOF);
        PARTICLES.put(MobHead.RISING_ZOMBIE, ParticleTypes.POOF);

        PARTICLES.put(MobHead.LICH_MINION, ParticleTypes.PORTAL);
        PARTICLES.put(MobHead.MINOTAUR, ParticleTypes.CRIT);

        PARTICLES.put(MobHead.MAZE_SLIME, ParticleTypes.ITEM_SLIME);
        PARTICLES.put(MobHead.PINCH_BEETLE, ParticleTypes.POOF);
        PARTICLES.put(MobHead.SLIME_BEETLE, ParticleTypes.ITEM_SLIME);
        PARTICLES.put(MobHead.HELMET_CRAB, ParticleTypes.POOF);

        PARTICLES.put(MobHead.HARBINGER_CUBE, ParticleTypes.PORTAL);
        PARTICLES.put(MobHead.ROVING_CUBE, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.ADHERENT, ParticleTypes.SMOKE);

        PARTICLES.put(MobHead.DEATH_TOME, ParticleTypes.ENCHANT);

        PARTICLES.put(MobHead.CARMINITE_BROODLING, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.CARMINITE_GHASTGUARD, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.CARMINITE_GHASTLING, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.CARMINITE_GOLEM, ParticleTypes.SMOKE);

        PARTICLES.put(MobHead.TOWERWOOD_BORER, ParticleTypes.POOF);
        PARTICLES.put(MobHead.SKELETON_DRUID, ParticleTypes.SMOKE);

        PARTICLES.put(MobHead.TROLL, ParticleTypes.SMOKE);

        PARTICLES.put(MobHead.HEDGE_SPIDER, ParticleTypes.POOF);
        PARTICLES.put(MobHead.KING_SPIDER, ParticleTypes.POOF);
        PARTICLES.put(MobHead.SWARM_SPIDER, ParticleTypes.POOF);
        PARTICLES.put(MobHead.FIRE_BEETLE, ParticleTypes.FLAME);
        PARTICLES.put(MobHead.MOSQUITO_SWARM, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.TINY_BIRD, ParticleTypes.ASH);
        PARTICLES.put(MobHead.WINTER_WOLF, ParticleTypes.SNOWFLAKE);
        PARTICLES.put(MobHead.HOSTILE_WOLF, ParticleTypes.POOF);
        PARTICLES.put(MobHead.MIST_WOLF, ParticleTypes.SNOWFLAKE);
        PARTICLES.put(MobHead.STABLE_ICE_CORE, ParticleTypes.SNOWFLAKE);
        PARTICLES.put(MobHead.UNSTABLE_ICE_CORE, ParticleTypes.SNOWFLAKE);
        PARTICLES.put(MobHead.ICE_CRYSTAL, ParticleTypes.SNOWFLAKE);

        PARTICLES.put(MobHead.WRAITH, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.YETI, ParticleTypes.SNOWFLAKE);
        PARTICLES.put(MobHead.RAVEN, ParticleTypes.ASH);

        PARTICLES.put(MobHead.BIGHORN_SHEEP, ParticleTypes.HEART);
        PARTICLES.put(MobHead.BOAR, ParticleTypes.HEART);
        PARTICLES.put(MobHead.DEER, ParticleTypes.HEART);
        PARTICLES.put(MobHead.DWARF_RABBIT, ParticleTypes.HEART);
        PARTICLES.put(MobHead.SQUIRREL, ParticleTypes.HEART);
        PARTICLES.put(MobHead.PENGUIN, ParticleTypes.HEART);

        // The giants get particles even though SOUNDS has no entry for them.
        PARTICLES.put(MobHead.ARMORED_GIANT, ParticleTypes.SMOKE);
        PARTICLES.put(MobHead.GIANT_MINER, ParticleTypes.SMOKE);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every trophy subclass shares this block entity type, whatever its head.
        return new MobTrophyBlockEntity(pos, state);
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // The block returns false for every computation type, so mob pathfinding never treats a
        // trophy as open to pass through.
        return false;
    }
}
