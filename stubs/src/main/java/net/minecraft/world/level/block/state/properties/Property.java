// Stand-in for Minecraft 1.21.1's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equal only by identity, unlike Minecraft, where name and value type decide.
 */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> possibleValues;

    public Property(String name, List<T> possibleValues) {
        this.name = name;
        this.possibleValues = possibleValues;
    }

    public List<T> getPossibleValues() { return possibleValues; }

    @Override
    public String toString() { return name; }
}
