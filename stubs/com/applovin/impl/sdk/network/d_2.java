// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl.sdk.network;

public class d_2 {}
