// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
    public static FileConfiguration loadConfiguration(File file) {
        FileConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return config;
    }

    /**
     * Any value that is not an Integer gives 0 here, while Bukkit converts any Number.
     */
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

    public String getString(String key) { return (String) get(key); }

    public void set(String key, Object value) { put(key, value); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(this));
    }
}
