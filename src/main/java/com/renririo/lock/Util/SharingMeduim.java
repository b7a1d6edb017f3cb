package com.renririo.lock.Util;

/**
 * The EventBus message between screens; its type names what happened.
 */
public class SharingMeduim {
    private String type;
    private String message;

    public SharingMeduim(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }
}
