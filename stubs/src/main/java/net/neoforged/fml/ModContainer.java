// Stand-in for NeoForge 21.1's ModContainer.
package net.neoforged.fml;

public class ModContainer {
}
