// Stand-in for the server API.
package org.bukkit;

public class Bukkit {
    public static GameMode getDefaultGameMode() { return GameMode.SURVIVAL; }
}
