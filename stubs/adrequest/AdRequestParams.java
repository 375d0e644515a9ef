// Stand-in for Google Mobile Ads SDK internals (renamed package): only the members the merged library code calls.
package adrequest;

public class AdRequestParams {
    public Object query; public Object publisherId; public Object appVersion; public Object extraParams;
}
