/*
 * Plugin entry point: on enable it writes the bundled default config if none exists, then
 * registers the lives listener with this plugin.
 */
package me.pelvivan.notenoughlives;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new DeathEvent(this), this);
        getLogger().info("NotEnoughLives loaded successfully!");
    }

    @Override
    public void onDisable() {
        getLogger().info("NotEnoughLives disabled successfully!");
    }
}
