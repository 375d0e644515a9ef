// Stand-in for androidx.core ActivityRecreator internals (renamed): only the members the merged library code calls.
package recreate;

public class RecreateHelper {
    public static android.os.Handler mainHandler; public static java.lang.reflect.Method relaunchMethod, performStopMethod, performStopFallbackMethod; public static java.lang.reflect.Field tokenField, mainThreadField;
}
