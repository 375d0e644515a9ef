// Stand-in for the AppLovin SDK public API (not served by any registry): only the members the merged library code calls.
package com.applovin.mediation;

public interface MaxAd {}
