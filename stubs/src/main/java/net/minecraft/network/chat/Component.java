// Stand-in for Minecraft 1.21.1's Component.
// No language is loaded here, so a translatable component reads as its key.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component translatable(String key) {
        return () -> key;
    }
}
