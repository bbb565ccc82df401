// Stand-in for Bukkit's CommandSender: a message sent to it is printed as "NAME <- message".
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    default void sendMessage(String message) {
        System.out.println(getName() + " <- " + message);
    }
}
