package com.renririo.lock.Util;

/**
 * One fingerprint stored in the lock: its id on the scanner and the user's name.
 */
public class Row {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
