// Stand-in for Minecraft 1.21.1's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // Ignores the enum values given, while the real codec encodes each constant by its
        // serialized name.
        return new Codec<>() { }; }
}
