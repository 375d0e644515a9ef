// Stand-in for play-services-tasks (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public void setResult(Object r){}
    public void setException(Exception e){}
}
