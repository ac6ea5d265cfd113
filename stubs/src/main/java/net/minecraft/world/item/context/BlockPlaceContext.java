// Stand-in for Minecraft 1.21.1's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos clickedPos;
    private final float rotation;
    private final Direction[] nearestLookingDirections;

    /**
     * Takes rotation and directions as given; Minecraft derives them from the placing player's
     * view.
     */
    public BlockPlaceContext(Level level, BlockPos clickedPos, float rotation, Direction... nearestLookingDirections) {
        this.level = level;
        this.clickedPos = clickedPos;
        this.rotation = rotation;
        this.nearestLookingDirections = nearestLookingDirections;
    }

    public Level getLevel() { return level; }
    public BlockPos getClickedPos() { return clickedPos; }
    public float getRotation() { return rotation; }
    public Direction[] getNearestLookingDirections() { return nearestLookingDirections.clone(); }
}
