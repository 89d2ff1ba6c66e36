package dev.isxander.yacl3.api.controller;

/**
 * Replacement for YACL's controller: turns an option's text into a value and its value into text.
 */
@FunctionalInterface
public interface ControllerBuilder<T> {

    /**
     * Throws IllegalArgumentException for text that the controller refuses.
     */
    T parse(String text);

    default String format(T value) {
        return String.valueOf(value);
    }
}
