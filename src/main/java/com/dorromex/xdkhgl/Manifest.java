/*
 * Holds a single custom permission name as a string constant.
 */
package com.dorromex.xdkhgl;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.majia.bdapp.efund.permission.JPUSH_MESSAGE";
    }
}
