// Stand-in for Minecraft 1.21.1's Lighting.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void setupForFlatItems() { }

    public static void setupFor3DItems() { }
}
