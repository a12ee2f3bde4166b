package com.torsarex.app.gentleman;

/**
 * Permission name strings, each prefixed with the app package com.torsarex.app.gentleman.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.torsarex.app.gentleman.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.torsarex.app.gentleman.permission.JPUSH_MESSAGE";
    }
}
