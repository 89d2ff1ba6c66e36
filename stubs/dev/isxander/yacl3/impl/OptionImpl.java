/*
 * Builds its controller from itself once, at construction. set parses the text before calling the
 * setter, so refused text never reaches the binding.
 */
package dev.isxander.yacl3.impl;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Replacement for YACL's option with a value: read and written through its binding, turned from
 * and into text by its controller.
 */
public class OptionImpl<T> implements Option<T> {

    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;

    public OptionImpl(Component name, Supplier<T> getter, Consumer<T> setter,
                      Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.controller = controller.apply(this);
    }

    @Override
    public Component name() {
        return name;
    }

    @Override
    public String line() {
        return name.getString() + ": " + controller.format(getter.get());
    }

    @Override
    public void set(String text) {
        setter.accept(controller.parse(text));
    }
}
