// Stand-in for play-services-appset internals (renamed): only the members the merged library code calls.
package app.appset;

public class ParcelHelper {
    public static int marker;
}
