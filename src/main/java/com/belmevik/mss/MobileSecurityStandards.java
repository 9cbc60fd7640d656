/*
 * Exposes native device and app checks through a single enum instance. Each native method except
 * preventScreenshot returns an MssResult whose code is one of FAIL, SAFE or DETECT, together with
 * a detail code and optional string data.
 */
package com.belmevik.mss;

import android.content.Context;
import android.os.Build;
import android.view.Window;

public enum MobileSecurityStandards {
    INSTANCE;

    // load library
    static {
        // Below API 18 three extra libraries are loaded before mss; the block runs once, when the
        // enum class is first initialized.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            System.loadLibrary("asp1to");
            System.loadLibrary("as2");
            System.loadLibrary("asp3");
        }

        System.loadLibrary("mss");
    }

    // constant variables
    public static final int FAIL = -1;
    public static final int SAFE = 0;
    public static final int DETECT = 1;

    // check rooting
    public native MssResult checkRooting(Context context);

    // check debugging
    public native MssResult checkDebugging(Context context);

    // check emulator
    public native MssResult checkEmulator(Context context);

    // check speed hack
    public native MssResult checkSpeedhack(Context context);

    // get app signature
    public native MssResult getAppSignature(Context context);

    // check app integrity tampering
    public native MssResult checkAppIntegrityTampered(Context context);

    // check memory tampering
    public native MssResult checkMemoryTampered(Context context);

    /**
     * Takes the activity window; the only native method here that returns nothing.
     */
    public native void preventScreenshot(Window window);

    public static final class MssResult {
        // private variables
        private int code;   // (-1: fail, 0: safe, 1: detect)
        private int detail; // detail code
        private String data;

        /**
         * Constructors are private, so no Java code outside this class builds results; data stays
         * null when this two-argument form is used.
         */
        private MssResult(int code, int detail) {
            this.code = code;
            this.detail = detail;
        }

        private MssResult(int code, int detail, String data) {
            this(code, detail);
            this.data = data;
        }

        // Getter
        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public int getDetail() {
            return detail;
        }
    }
}
