// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printed as § and its letter.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), DARK_PURPLE('5'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
