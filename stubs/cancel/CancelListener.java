// Stand-in for androidx.core CancellationSignal.OnCancelListener (renamed): only the members the merged library code calls.
package cancel;

public interface CancelListener {
    void onCancel();
}
