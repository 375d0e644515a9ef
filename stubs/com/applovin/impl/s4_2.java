// Stand-in for AppLovin SDK internals (not served by any registry): only the members the merged library code calls.
package com.applovin.impl;

public class s4_2 {
    public static void b(s4_2.a_2 a, boolean b, Object c, Object d){}
    public static void c(Runnable a, boolean b, Object c, Object d){}
    public static void d(s4_2 a, s4_2.b_2 b){}
    public static void e(s4_2 a, java.util.concurrent.Executor b, s4_2.b_2 c){}
    public static class a_2 { }
    public interface b_2 { void a(boolean b, Object c, Object d); }
}
