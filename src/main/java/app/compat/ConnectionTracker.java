/*
 * Keeps one process-wide tracker of service bindings. bindService records each plain
 * ServiceConnection in a concurrent map, keyed and valued by itself, before binding, and drops the
 * entry if the bind does not succeed. unbindService looks the connection up, unbinds the stored
 * one and removes the entry, or simply unbinds an untracked connection. ServiceConnectionWrapper
 * instances skip the map on both paths. Unbind errors about unknown or already-dropped connections
 * are swallowed.
 */
package app.compat;

import common.Preconditions;
import common.ServiceConnectionWrapper;
import wrappers.PackageInfoHelper;

public final class ConnectionTracker {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ConnectionTracker instance;
    public static final java.lang.Object lock;
    public final java.util.concurrent.ConcurrentHashMap connections;

    static {
        lock = new java.lang.Object();
    }

    public ConnectionTracker() {
        this.connections = new java.util.concurrent.ConcurrentHashMap();
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        // Always passes, because instance is set before this line and never cleared.
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbindService(android.content.Context context, android.content.ServiceConnection serviceConnection) {
        // Wrappers are never put in the map, so they are unbound directly.
        boolean isWrapper = serviceConnection instanceof ServiceConnectionWrapper;
        if (isWrapper) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | java.util.NoSuchElementException unused) {
                return;
            }
        }
        if (this.connections.containsKey(serviceConnection)) {
            try {
                // The stored value is the key itself, because bindService maps each connection to
                // itself.
                android.content.ServiceConnection trackedConnection = (android.content.ServiceConnection) this.connections.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | java.util.NoSuchElementException unused) {
                }
            } finally {
                // Runs even if the unbind throws, so the entry never outlives the unbind attempt.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // An untracked connection is still unbound, and any of these errors are ignored.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | java.util.NoSuchElementException unused) {
        }
    }

    public final boolean bindService(android.content.Context context, java.lang.String tag, android.content.Intent intent, android.content.ServiceConnection serviceConnection, int flags, java.util.concurrent.Executor executor) {
        android.content.ComponentName component = intent.getComponent();
        boolean isStopped = false;
        if (component != null) {
            java.lang.String packageName = component.getPackageName();
            // Result unused: the stopped-package check applies to every package.
            "com.google.android.gms".equals(packageName);
            try {
                // A package whose flags have the stopped bit set is treated as stopped, and binding
                // is refused. An unknown package leaves isStopped false, and the bind goes ahead.
                isStopped = (PackageInfoHelper.of(context).getPackageInfo(0, packageName).flags & android.content.pm.ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (android.content.pm.PackageManager.NameNotFoundException unused) {
            }
            if (isStopped) {
                android.util.Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (serviceConnection instanceof ServiceConnectionWrapper) {
            // Android Q and later use the Executor overload when an executor is given; otherwise
            // the plain overload is used.
            return (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || executor == null) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
        }
        // The entry is recorded before the bind. Repeated binds with the same connection keep a
        // single entry.
        android.content.ServiceConnection trackedConnection = (android.content.ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
        boolean bound = false;
        if (trackedConnection != null && serviceConnection != trackedConnection) {
            android.util.Log.w("ConnectionTracker", java.lang.String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag, intent.getAction()));
        }
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q || executor == null) {
                bound = context.bindService(intent, serviceConnection, flags);
            } else {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            }
            return bound;
        } finally {
            // remove(key, value) deletes the entry only while it maps to this same connection. A
            // failed or throwing bind therefore leaves the connection untracked, and a later
            // unbind takes the plain path.
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
            }
        }
    }
}
