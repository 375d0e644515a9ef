// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class s3_2 {
    public interface b_2 { Object a(Object o); }
}
