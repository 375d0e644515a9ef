// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served here): initialise does nothing; ads never fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
