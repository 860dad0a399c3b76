// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.entity.Player;

public interface Server {
    Logger getLogger();

    /** The online player of that name, ignoring case, or null. */
    Player getPlayer(String name);
}
