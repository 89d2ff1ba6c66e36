/*
 * Lists each option's line under the title and finds options by exact name across all categories.
 * An unknown name, or a press on a non-button, throws. Esc reopens the parent.
 */
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

/**
 * Replacement for YACL's generated screen: the title, then a line per option; options are set and
 * buttons pressed by name.
 */
public class YACLScreen extends Screen {

    private final YetAnotherConfigLib config;
    private final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int y = 10;
        context.text(font, title.getString(), 10, y, 0xFFFFFFFF, true);
        for (ConfigCategory category : config.categories()) {
            for (Option<?> option : category.options()) {
                context.text(font, option.line(), 10, y += font.lineHeight + 2, 0xFFFFFFFF, false);
            }
        }
    }

    public void set(String name, String text) {
        find(name).set(text);
    }

    public void press(String name) {
        if (!(find(name) instanceof ButtonOption button)) {
            throw new IllegalArgumentException(name + " is not a button");
        }
        button.press(this);
    }

    private Option<?> find(String name) {
        for (ConfigCategory category : config.categories()) {
            for (Option<?> option : category.options()) {
                if (option.name().getString().equals(name)) return option;
            }
        }
        throw new IllegalArgumentException("no option " + name);
    }

    /**
     * Esc returns to the screen that opened the settings.
     */
    @Override
    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(parent);
    }
}
