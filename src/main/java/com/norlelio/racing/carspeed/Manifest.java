/*
 * Holds the permission name used for this app's push messages.
 */
package com.norlelio.racing.carspeed;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.norlelio.racing.carspeed.permission.C2D_MESSAGE";
    }
}
