// Stand-in for the Bukkit API, which the server supplies at run time; not the real thing.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour code that chat carries: the section sign and the colour's character. */
    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
