package com.renririo.lock.Util;

import java.util.List;

/**
 * Values shared between HomeStart and the row adapter for as long as the app runs.
 */
public class StringStorage {
    public static final String connected = "connected";
    // The last line from the lock that carried the password or the fingerprint list.
    public static String message = "";
    public static List<Row> list;
    // Id of the row whose delete control was tapped last.
    public static String deletedId;
}
