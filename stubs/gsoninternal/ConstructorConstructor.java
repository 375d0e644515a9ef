// Stand-in for Gson's internal ConstructorConstructor lambda bodies (s, e) that the merged library code calls; no release holds them.
package gsoninternal;

import java.lang.reflect.Constructor;

public final class ConstructorConstructor {
    public static Object s(Constructor constructor) { return null; }
    public static Object e(Class type) { return null; }
}
