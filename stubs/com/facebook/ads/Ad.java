// Stand-in for Facebook Audience Network's Ad (not served here): the ad the listener callbacks name; ads never fill.
package com.facebook.ads;

public interface Ad {}
