// Stand-in for Minecraft 1.21.1's RotationSegment.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.Mth;

public class RotationSegment {
    public static int convertToSegment(float degrees) { return Mth.floor(degrees / 22.5F + 0.5F) & 15; }
}
