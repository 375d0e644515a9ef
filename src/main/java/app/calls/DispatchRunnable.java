/*
 * Runs one of four deferred actions picked by kind, each applying flag to target, which must have
 * the type that branch casts to. Kind 0 switches the accessibility service's overlay between its
 * active and inactive window flags and pushes the layout to the window manager. Kind 1 builds a
 * zzauu message from flag and the client's afmaVersion and passes it to zzayi. Kind 2 passes flag
 * to the target's c method. Any other kind loads config and stores flag in a state holder.
 */
package app.calls;

import common.FlagHolder;

import android.content.Context;

import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.zzo;
import com.google.android.gms.internal.ads.zzaut;
import com.google.android.gms.internal.ads.zzauu;
import com.google.android.gms.internal.ads.zzayi;

import state.StateHolder;
import state.StateListener;

import config.ConfigLoader;

public final class DispatchRunnable implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public DispatchRunnable(boolean flag, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                MAccessibilityService service = (MAccessibilityService) this.target;
                if (this.flag) {
                    service.layoutParams.flags = service.activeFlags;
                } else {
                    service.layoutParams.flags = service.inactiveFlags;
                }

                // Any exception from updateViewLayout is printed and swallowed, so
                // layoutParams.flags keeps the new value even when the window was not updated.
                try {
                    service.windowManager.updateViewLayout(service.islandView, service.layoutParams);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            case 1 -> {
                zzk client = (zzk) this.target;
                // start is used only to report the elapsed milliseconds when a
                // NullPointerException occurs; any other exception leaves run().
                long start = System.currentTimeMillis();

                try {
                    Context context = client.j;
                    VersionInfoParcel versionInfo = client.l;
                    boolean adInspectorSignalsEnabled = client.m;
                    zzaut builder = zzauu.zze();
                    builder.zzb(flag);
                    builder.zza(versionInfo.afmaVersion);
                    zzauu signal = (zzauu) builder.zzbm();
                    // Falls back to the given Context when getApplicationContext() returns null.
                    Context applicationContext = context.getApplicationContext();
                    zzayi.zza(applicationContext != null ? applicationContext : context, signal, adInspectorSignalsEnabled).zzm();
                } catch (NullPointerException exception) {
                    client.h.zzc(2027, System.currentTimeMillis() - start, exception);
                }
            }

            case 2 -> ((zzo) this.target).c(this.flag, false);
            default -> {
                StateHolder stateHolder = (StateHolder) this.target;
                // Config is loaded on every run, before the write, even when the flag does not
                // change.
                ConfigLoader.load();
                FlagHolder flagHolder = stateHolder.flagHolder;
                boolean oldValue = flagHolder.flag;
                boolean newValue = this.flag;
                flagHolder.flag = newValue;
                // Example: stored false and flag true calls onChanged(true); a second run with
                // true sees no change and calls nothing.
                if (oldValue != newValue) {
                    ((StateListener) flagHolder.listener).onChanged(newValue);
                }
            }
        }

    }

}
