/*
 * Reads every fabric.mod.json that its class loader can see, once, on the first getInstance call.
 * It then keeps one instance per entrypoint class name, shared across keys. Entries must be plain
 * class names with a no-argument constructor: object entries with an adapter, which Fabric Loader
 * accepts, and Class::member references both fail here.
 */
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath and creates, once each,
 * the classes that its entrypoints name.
 */
public final class FabricLoader {

    private static FabricLoader instance;

    private final List<JsonObject> mods = new ArrayList<>();
    private final Map<String, Object> created = new HashMap<>();

    private FabricLoader() {
        try {
            Enumeration<URL> found = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (found.hasMoreElements()) {
                try (Reader in = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    public List<String> getModNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) names.add(mod.get("name").getAsString());
        return names;
    }

    /**
     * The entrypoints that the mods list under key, such as client, modmenu or fabric-datagen.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonArray classes = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints").getAsJsonArray(key) : null;
            if (classes == null) continue;
            for (JsonElement name : classes) {
                entrypoints.add(type.cast(created.computeIfAbsent(name.getAsString(), FabricLoader::create)));
            }
        }
        return entrypoints;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }
}
