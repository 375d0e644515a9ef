// Stand-in for Google Mobile Ads SDK internals (renamed package): only the members the merged library code calls.
package state;

public interface StateListener {
    void onChanged(boolean value);
}
