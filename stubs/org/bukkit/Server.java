// Stand-in for the server: starts the plugin and fires the events in args.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns itself, whereas Bukkit's server hands out a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Finds handlers by reflection and runs them in getMethods order, without Bukkit's handler
     * priorities.
     */
    private <T> T call(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, new File(args[0], description.get("name")));
        plugin.onEnable();
        for (int i = 1; i < args.length; i += 2) {
            Player player = new Player(args[i + 1]);
            if (args[i].equals("death")) {
                server.call(new PlayerDeathEvent(player));
            } else if (server.call(new AsyncPlayerPreLoginEvent(player)).getLoginResult() == null) {
                System.out.println(Player.text(server.call(new PlayerJoinEvent(player)).joinMessage()));
            }
        }
        plugin.onDisable();
    }
}
