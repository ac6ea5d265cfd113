package com.welvaria;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item of one MobHead. Aimed at the ground it places the floor trophy, aimed at a wall the wall
 * trophy.
 */
public class MobTrophyItem extends StandingAndWallBlockItem {
    private final MobHead head;

    public MobTrophyItem(MobHead head, Item.Properties properties, Block floor, Block wall) {
        super(floor, wall, properties, Direction.DOWN);
        this.head = head;
    }

    public MobHead getMobHead() {
        return head;
    }
}
