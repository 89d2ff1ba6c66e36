package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.impl.OptionImpl;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Replacement for YACL's option: one line of the settings screen, set by name.
 */
public interface Option<T> {

    Component name();

    /**
     * The line the screen shows for it.
     */
    String line();

    /**
     * Throws IllegalArgumentException for text that the option refuses, and changes nothing.
     */
    void set(String text);

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    final class Builder<T> {

        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ? extends ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped here, unlike YACL, which shows it beside the option.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default is what a reset would restore; this replacement offers no reset.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new OptionImpl<>(name, getter, setter, controller);
        }
    }
}
