// Stand-in for the server API.
package org.bukkit.event.player;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    private final Player player;
    private Component joinMessage;

    public PlayerJoinEvent(Player player) {
        this.player = player;
        // Unlike Paper, where the server supplies the join message, this stub builds plain
        // uncoloured text from the name.
        joinMessage = Component.text(player.getName() + " joined the game");
    }

    public Player getPlayer() { return player; }

    public Component joinMessage() { return joinMessage; }

    public void joinMessage(Component joinMessage) { this.joinMessage = joinMessage; }
}
