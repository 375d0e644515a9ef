// Stand-in for Facebook Audience Network's AdError (not served here): what every load reports, as ads never fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final int code;
    private final String message;

    public AdError(int code, String message) { this.code = code; this.message = message; }

    @Override public String toString() { return code + ": " + message; }
}
