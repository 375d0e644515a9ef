// Stand-in for the AppLovin SDK public API (not served by any registry): only the members the merged library code calls.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    public interface OnCompletionListener { void onCompletion(com.applovin.mediation.adapter.MaxAdapter.InitializationStatus s, String msg); }
    public static class InitializationStatus { }
}
