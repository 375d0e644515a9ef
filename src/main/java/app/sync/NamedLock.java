/*
 * Gives every instance made with the same name one shared ReentrantLock, looked up in a
 * process-wide map under LOCK_MONITOR; the debug flag adds a DisplayHelper built from the name.
 */
package app.sync;

import app.animation.DisplayHelper;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.callback.ApiCallbackAdapter;

public final class NamedLock {

    public static final ApiCallbackAdapter LOCK_MONITOR;
    /**
     * Entries are added and never removed here, and a null name maps to one shared lock because
     * LinkedHashMap allows a null key.
     */
    public static final LinkedHashMap locksByName;

    public final ReentrantLock lock;

    public final DisplayHelper debugTrace;

    static {
        LOCK_MONITOR = new ApiCallbackAdapter(6);
        locksByName = new LinkedHashMap();
    }

    public NamedLock(String name, boolean debug) {
        ReentrantLock existing;
        // All instances created with the same name share one lock
        synchronized (LOCK_MONITOR) {
            existing = (ReentrantLock) locksByName.get(name);
            if (existing == null) {
                existing = new ReentrantLock();
                locksByName.put(name, existing);
            }
        }
        this.lock = existing;
        this.debugTrace = debug ? new DisplayHelper(name) : null;
    }
}
