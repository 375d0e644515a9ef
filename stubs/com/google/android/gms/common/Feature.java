// Stand-in for play-services-basement/common (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.common;

public class Feature {}
