// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
