// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void e(String a, com.applovin.impl.sdk.k_2 b, android.widget.ImageView c, android.net.Uri d){}
    public static void g(com.applovin.impl.sdk.k_2 a, android.graphics.Bitmap b, android.widget.ImageView c){}
}
