// Stand-in for DFU's RecordCodecBuilder (in Minecraft 1.21.1).
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    public static final class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<T1, T2, R> function) {
            List<String> keys = new ArrayList<>(t1.codec().keys());
            keys.addAll(t2.codec().keys());
            // Ignores the function and getters and merges only field names, whereas DFU builds a
            // working codec from them.
            return new RecordCodecBuilder<>(new MapCodec<>(keys), null);
        }
    }
}
