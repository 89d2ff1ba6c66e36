/*
 * Categories are kept in the order added, and generateScreen builds a new YACLScreen over this
 * record on each call.
 */
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Replacement for YACL's settings: a title and its categories, turned into a screen.
 */
public record YetAnotherConfigLib(Component title, List<ConfigCategory> categories) {

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Closing the screen returns to parent.
     */
    public Screen generateScreen(Screen parent) {
        return new YACLScreen(this, parent);
    }

    public static final class Builder {

        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(title, categories);
        }
    }
}
