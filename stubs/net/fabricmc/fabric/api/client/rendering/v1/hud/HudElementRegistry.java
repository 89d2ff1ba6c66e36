package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for Fabric API's HUD registry: elements are kept in the order they were added.
 */
public final class HudElementRegistry {

    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /**
     * The game's part: what a frame draws, in order.
     */
    public static Collection<HudElement> elements() {
        return ELEMENTS.values();
    }
}
