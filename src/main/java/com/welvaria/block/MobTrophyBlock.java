package com.welvaria.block;

import com.mojang.serialization.MapCodec;
import com.welvaria.MobHead;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.RotationSegment;

/**
 * The floor trophy. Its ROTATION_16 turns it in 16 steps of 22.5 degrees, as the game's floor heads.
 */
public class MobTrophyBlock extends AbstractMobTrophyBlock {
    public static final MapCodec<MobTrophyBlock> CODEC = trophyCodec(MobTrophyBlock::new);

    public MobTrophyBlock(MobHead head, BlockBehaviour.Properties properties) {
        super(head, properties);
    }

    @Override
    protected MapCodec<MobTrophyBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.ROTATION_16);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The player's yaw turned half a circle faces the trophy toward the player.
        return defaultBlockState().setValue(BlockStateProperties.ROTATION_16,
                RotationSegment.convertToSegment(context.getRotation() + 180.0F));
    }
}
