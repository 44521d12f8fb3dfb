// Stand-in for the server API.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.GameMode;

public record Player(String getName) {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName.getBytes()); }

    /**
     * Only prints the change, unlike Bukkit, which actually sets the mode.
     */
    public void setGameMode(GameMode mode) { System.out.println(getName + " is now in " + mode + " mode"); }

    public void sendMessage(Component message) { System.out.println("[to " + getName + "] " + text(message)); }

    public void kick(Component message) { System.out.println(getName + " was kicked: " + text(message)); }

    public static String text(Component message) { return MiniMessage.miniMessage().serialize(message); }
}
