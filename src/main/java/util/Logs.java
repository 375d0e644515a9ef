/*
 * Writes a debug line under tag: msg with value appended.
 */
package util;

import android.util.Log;

public final class Logs {
    public static void logValue(int value, String msg, String tag) {
        Log.d(tag, msg + value);
    }
}
