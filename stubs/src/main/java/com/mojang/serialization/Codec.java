// Stand-in for DFU's Codec (in Minecraft 1.21.1).
package com.mojang.serialization;

import java.util.List;

public interface Codec<A> {
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(List.of(name)); }
}
