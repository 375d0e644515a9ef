// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work.impl;

public class WorkLauncherImpl {
    public static void a(WorkLauncherImpl a, androidx.work.impl.StartStopToken t, androidx.work.WorkerParameters.RuntimeExtras x){}
}
