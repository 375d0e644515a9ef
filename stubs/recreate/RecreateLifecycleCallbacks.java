// Stand-in for androidx.core ActivityRecreator internals (renamed): only the members the merged library code calls.
package recreate;

public class RecreateLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    public RecreateLifecycleCallbacks(android.app.Activity a){}
    public void onActivityCreated(android.app.Activity a, android.os.Bundle b){} public void onActivityStarted(android.app.Activity a){} public void onActivityResumed(android.app.Activity a){}
    public void onActivityPaused(android.app.Activity a){} public void onActivityStopped(android.app.Activity a){} public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b){} public void onActivityDestroyed(android.app.Activity a){}
}
