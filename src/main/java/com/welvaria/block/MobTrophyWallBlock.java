package com.welvaria.block;

import com.mojang.serialization.MapCodec;
import com.welvaria.MobHead;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * The wall trophy. FACING points away from the wall it hangs on.
 */
public class MobTrophyWallBlock extends AbstractMobTrophyBlock {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final MapCodec<MobTrophyWallBlock> CODEC = trophyCodec(MobTrophyWallBlock::new);

    public MobTrophyWallBlock(MobHead head, BlockBehaviour.Properties properties) {
        super(head, properties);
    }

    @Override
    protected MapCodec<MobTrophyWallBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * Hangs on the first wall the player looks toward, in the order of the nearest looking
     * directions. With no wall there, it cannot be placed and gives null.
     */
    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        for (Direction direction : context.getNearestLookingDirections()) {
            if (direction.getAxis().isHorizontal() && !level.getBlockState(pos.relative(direction)).canBeReplaced()) {
                return defaultBlockState().setValue(FACING, direction.getOpposite());
            }
        }
        return null;
    }
}
