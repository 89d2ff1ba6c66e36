package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Mod Menu's part in the game: a plain list of the mods, from which their settings open.
 */
public class ModsScreen extends Screen {

    public ModsScreen() {
        super(Component.literal("Mods"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int y = 10;
        context.text(font, title.getString(), 10, y, 0xFFFFFFFF, true);
        for (String name : FabricLoader.getInstance().getModNames()) {
            context.text(font, name, 10, y += font.lineHeight + 2, 0xFFFFFFFF, false);
        }
    }

    /**
     * Opens the settings that the modmenu entrypoint makes, with this list as their parent.
     */
    public void openSettings() {
        // Every mod's settings open in turn here; Mod Menu opens only the chosen one.
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            Minecraft.getInstance().setScreenAndShow(api.getModConfigScreenFactory().create(this));
        }
    }
}
