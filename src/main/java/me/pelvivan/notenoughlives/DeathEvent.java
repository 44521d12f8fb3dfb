/*
 * Tracks each player's remaining lives in a per-player YAML file and applies the elimination rules
 * from the plugin config. On death, the count is read, decremented and saved. The player then gets
 * a remaining-lives message, is moved to spectator, or is kicked. Which of the last two happens
 * depends on "shouldSpectateWhenDied". The pre-login and join handlers read the same files, so a
 * player at or below zero lives is refused entry in kick mode or forced into spectator in spectate
 * mode. getLives falls back to the configured "lives" default until setLives first writes the
 * file.
 */
package me.pelvivan.notenoughlives;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class DeathEvent implements Listener {


    /**
     * Owning plugin, used for the config values and the data folder that holds the lives files.
     */
    private final Main plugin;

    public DeathEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void death(PlayerDeathEvent e) {
        boolean shouldSpectate = plugin.getConfig().getBoolean("shouldSpectateWhenDied");
        Player player = e.getEntity();
        UUID uuid = player.getUniqueId();
        // For a player with no file yet and a config value of lives: 3, this reads 3, so the first
        // death stores 2.
        int currentLives = getLives(uuid);
        //Remove lost life
        currentLives--;
        setLives(uuid, currentLives);
        // The count is not clamped, so further deaths of an eliminated player go to -1, -2 and so
        // on. Every check here uses <= 0, so those values still count as eliminated.
        if(currentLives > 0) {
            String msg = plugin.getConfig().getString("diedMessage").replace("{lives}", String.valueOf(currentLives));
            player.sendMessage(MiniMessage.miniMessage().deserialize(msg));
        }
        else {
            String msg = plugin.getConfig().getString("eliminatedMessage");
            if(shouldSpectate) {
                player.sendMessage(MiniMessage.miniMessage().deserialize(msg));
                player.setGameMode(GameMode.SPECTATOR);
            }
            else {
                //kick
                player.kick(MiniMessage.miniMessage().deserialize(msg));
            }
        }
    }


    public int getLives(UUID uuid) {
        // Each player's count lives in data/<uuid>.yml inside the plugin's data folder, the same
        // path setLives writes.
        File file = new File(plugin.getDataFolder() + "/data/", uuid + ".yml");
        if (!file.exists()) {
            // No saved data yet: use the configured default
            return plugin.getConfig().getInt("lives");
        }
        else {
            FileConfiguration data = YamlConfiguration.loadConfiguration(file);
            return data.getInt("lives");
        }
    }

    private void setLives(UUID uuid, int quantity) {
        File file = new File(plugin.getDataFolder() + "/data/", uuid + ".yml");
        FileConfiguration data = YamlConfiguration.loadConfiguration(file);
        data.set("lives", quantity);
        try {
            data.save(file);
        } catch (IOException e) {
            // A failed save is rethrown unchecked, so it propagates out of the event handler that
            // called setLives.
            throw new RuntimeException(e);
        }
    }

    @EventHandler
    public void onPreLogin(AsyncPlayerPreLoginEvent e){
        boolean shouldSpectate = plugin.getConfig().getBoolean("shouldSpectateWhenDied");
        // Only kick mode blocks the login, because in spectate mode eliminated players are allowed
        // in and onJoin switches them to spectator.
        if(!shouldSpectate) {
            UUID uuid = e.getUniqueId();
            int lives = getLives(uuid);
            if(lives<=0) {
                e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, MiniMessage.miniMessage().deserialize(plugin.getConfig().getString("triedToConnectWithoutLives")));
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        boolean shouldSpectate = plugin.getConfig().getBoolean("shouldSpectateWhenDied");
        Player player = e.getPlayer();
        UUID uuid = player.getUniqueId();
        if(shouldSpectate && getLives(uuid)<=0) {
            boolean shouldModifyMsg = plugin.getConfig().getBoolean("modifyPublicJoinMessageForEliminated");
            if(shouldModifyMsg) {
                e.joinMessage(MiniMessage.miniMessage().deserialize(plugin.getConfig().getString("eliminatedJoinMessage").replace("{player}", player.getName())));
            }
            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(MiniMessage.miniMessage().deserialize(plugin.getConfig().getString("joinedAfterEliminated")));
        }
        else {
            // Resetting to the server default here restores players who have lives again, or who
            // joined after spectate mode was turned off.
            player.setGameMode(Bukkit.getDefaultGameMode());
        }
    }

}
