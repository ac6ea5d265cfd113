/*
 * Block entity for placed mob trophy blocks, built with the registered MOB_TROPHY type and keeping
 * no data of its own.
 */
package com.welvaria.block.entity;

import com.welvaria.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MobTrophyBlockEntity extends BlockEntity {
    public MobTrophyBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MOB_TROPHY.get(), pos, state);
    }

    /**
     * Returns zero for every partial tick, since no animation state is kept.
     */
    public float getAnimationProgress(float partialTick) {
        return 0.0f;
    }
}
