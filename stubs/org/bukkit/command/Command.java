// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
