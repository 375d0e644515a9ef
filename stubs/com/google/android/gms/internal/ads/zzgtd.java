// Stand-in for Google Mobile Ads SDK internals (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.internal.ads;

public class zzgtd extends java.util.AbstractList<String> {
    public String get(int i){return null;}
    public int size(){return 0;}
}
