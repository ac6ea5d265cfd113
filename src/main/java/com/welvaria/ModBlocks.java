/*
 * Registers two blocks per mob head, a floor trophy and a wall trophy, and keeps their holders in
 * two enum maps keyed by head. The static block fills both maps when the class loads, so floor,
 * wall and allBlocks cover every head from then on. The block objects exist only once the deferred
 * register has fired, so calling get on these holders is only meaningful after registration.
 */
package com.welvaria;

import com.welvaria.block.MobTrophyBlock;
import com.welvaria.block.MobTrophyWallBlock;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(WelvaRia.MOD_ID);

    private static final EnumMap<MobHead, DeferredBlock<MobTrophyBlock>> FLOOR = new EnumMap<>(MobHead.class);
    private static final EnumMap<MobHead, DeferredBlock<MobTrophyWallBlock>> WALL = new EnumMap<>(MobHead.class);

    static {
        for (MobHead head : MobHead.values()) {
            String name = head.getSerializedName();
            // Ids follow name_trophy and name_wall_trophy, for example redcap_trophy and
            // redcap_wall_trophy. The item in ModItems reuses the floor id.
            FLOOR.put(head, BLOCKS.register(name + "_trophy",
                    () -> new MobTrophyBlock(head, blockProperties())));
            WALL.put(head, BLOCKS.register(name + "_wall_trophy",
                    () -> new MobTrophyWallBlock(head, blockProperties())));
        }
    }

    /**
     * Builds a fresh Properties object for each block. Strength 0 lets the trophy break instantly,
     * and noOcclusion stops it from hiding the faces of neighbouring blocks.
     */
    private static BlockBehaviour.Properties blockProperties() {
        return BlockBehaviour.Properties.of()
                .strength(0f)
                .noOcclusion()
                .sound(SoundType.STONE);
    }

    public static DeferredBlock<MobTrophyBlock> floor(MobHead head) {
        return FLOOR.get(head);
    }

    public static DeferredBlock<MobTrophyWallBlock> wall(MobHead head) {
        return WALL.get(head);
    }

    /**
     * Resolves every holder, so it must run after registration. With 48 heads it returns 96
     * blocks, floor then wall for each head in enum order.
     */
    public static Block[] allBlocks() {
        List<Block> blocks = new ArrayList<>();
        for (MobHead head : MobHead.values()) {
            blocks.add(FLOOR.get(head).get());
            blocks.add(WALL.get(head).get());
        }
        return blocks.toArray(new Block[0]);
    }
}
