package com.hjq.permissions;

/**
 * Stand-in for XXPermissions: the app only sets its debug mode (its permission requests go through
 * ActivityCompat), so there is nothing for the flag to change.
 */
public final class XXPermissions {

    private XXPermissions() {}

    public static void setDebugMode(boolean debug) {
    }
}
