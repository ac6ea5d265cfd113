// Stand-in for authlib's GameProfile (shipped with Minecraft 1.21.1): a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
