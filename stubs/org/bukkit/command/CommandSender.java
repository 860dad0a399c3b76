// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String permission);
}
