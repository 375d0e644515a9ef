// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.ads.internal;

public class zzs {
    public adrequest.AdRequestParams d; public android.webkit.WebView e;
    public String f(){return null;}
}
