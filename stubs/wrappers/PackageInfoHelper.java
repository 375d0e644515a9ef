// Stand-in for play-services-basement Wrappers (renamed): only the members the merged library code calls.
package wrappers;

public class PackageInfoHelper {
    public static PackageInfoHelper of(android.content.Context c){return null;}
    public android.content.pm.ApplicationInfo getPackageInfo(int flags, String pkg) throws android.content.pm.PackageManager.NameNotFoundException {return null;}
}
