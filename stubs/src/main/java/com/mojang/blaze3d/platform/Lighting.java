// Stand-in for Minecraft 1.21.1's Lighting.
// Nothing is lit here, so both calls do nothing.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void setupForFlatItems() {
    }

    public static void setupFor3DItems() {
    }
}
