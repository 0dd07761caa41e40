/*
 * Holds app-wide constants: a marker-file path on external storage, a request code, and small
 * enums used as state or event values. CHECK_FILE_PATH is computed once, when the class first
 * loads.
 */
package com.dorromex.xdkhgl.util;

import android.os.Environment;

public final class Constants {

    // Reinstall marker: on shared storage so that it outlives an uninstall
    public static final String CHECK_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xdkhgl/.install_check";

    public static final int REQUESTCODE_FROM_FRAGMENT = 1001;

    public enum SPEAKER_STATE { SPEAKER_ON, SPEAKER_OFF }

    public enum DATA_STATE { DATA_CHANGE, NUM_DATA_CHANGE, ALARM_DATA_CHANGE, RELATION_SHIP_DATA_CHANGE }

    public enum PHONE_STATE { PHONE_NONE, PHONE_ON, PHONE_RING }

    /**
     * AlipayHelper posts one of these on EventBus for each payment attempt.
     */
    public enum ALI_PAY_STATE { ON_SUCCESS, ON_ERROR, OTHER }

    private Constants() {
    }
}
