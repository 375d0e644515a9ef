// Stand-in for an androidx.appcompat back-callback lambda (renamed): only the members the merged library code calls.
package back;

public class BackCallbackTask implements android.window.OnBackInvokedCallback {
    public void onBackInvoked(){}
}
