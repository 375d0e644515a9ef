// Stand-in for Google Mobile Ads SDK internals (renamed package): only the members the merged library code calls.
package config;

public class ConfigLoader {
    public static void load(){}
}
