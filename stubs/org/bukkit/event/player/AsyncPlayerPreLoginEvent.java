// Stand-in for the server API.
package org.bukkit.event.player;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

public class AsyncPlayerPreLoginEvent {
    public enum Result { KICK_OTHER }

    private final Player player;
    /**
     * Starts as null here, whereas Bukkit starts it at ALLOWED.
     */
    private Result result;

    public AsyncPlayerPreLoginEvent(Player player) { this.player = player; }

    public UUID getUniqueId() { return player.getUniqueId(); }

    public Result getLoginResult() { return result; }

    public void disallow(Result result, Component message) {
        this.result = result;
        player.kick(message);
    }
}
