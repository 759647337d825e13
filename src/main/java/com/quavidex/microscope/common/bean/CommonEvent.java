/*
 * Holds a fixed message string and a value of any type; the value is null with the one-argument
 * constructor, and readers must cast it themselves.
 */
package com.quavidex.microscope.common.bean;

/**
 * An EventBus message, with an optional value.
 */
public class CommonEvent {
    private final String message;
    private final Object value;

    public CommonEvent(String message) {
        this(message, null);
    }

    public CommonEvent(String message, Object value) {
        this.message = message;
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public Object getValue() {
        return value;
    }
}
