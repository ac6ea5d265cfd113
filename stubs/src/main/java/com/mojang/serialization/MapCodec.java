// Stand-in for DFU's MapCodec (in Minecraft 1.21.1).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

/**
 * Keeps only field names; cannot encode or decode, unlike DFU's.
 */
public record MapCodec<A>(List<String> keys) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
