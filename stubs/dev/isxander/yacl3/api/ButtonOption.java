/*
 * A named action option: pressing it passes the screen and the button to the action, and setting a
 * value always throws. The builder ignores the description, whereas YACL keeps it.
 */
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

/**
 * Replacement for YACL's button: an option that runs its action when pressed and takes no value.
 */
public class ButtonOption implements Option<BiConsumer<YACLScreen, ButtonOption>> {

    private final Component name;
    private final BiConsumer<YACLScreen, ButtonOption> action;

    private ButtonOption(Component name, BiConsumer<YACLScreen, ButtonOption> action) {
        this.name = name;
        this.action = action;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public Component name() {
        return name;
    }

    @Override
    public String line() {
        return "[" + name.getString() + "]";
    }

    @Override
    public void set(String text) {
        throw new IllegalArgumentException(name.getString() + " is a button");
    }

    public void press(YACLScreen screen) {
        action.accept(screen, this);
    }

    public static final class Builder {

        private Component name;
        private BiConsumer<YACLScreen, ButtonOption> action;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        public ButtonOption build() {
            return new ButtonOption(name, action);
        }
    }
}
