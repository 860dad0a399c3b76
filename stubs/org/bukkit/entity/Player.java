// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    void setHealth(double health);

    void setFireTicks(int ticks);

    void setFoodLevel(int level);

    void setGameMode(GameMode mode);
}
