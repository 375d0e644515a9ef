// Stand-in for Google Mobile Ads' InitializationStatus (not served here): passed when initialise completes; ads never fill.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
