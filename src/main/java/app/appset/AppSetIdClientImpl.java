/*
 * Requests the AppSet ID after an availability check, issuing the request through the base class.
 * The static API pairs the name "AppSet.API" with a ClientFactory and a q3.d_2 key, and every
 * instance passes it to the base constructor.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Client that requests the AppSet ID through the AppSet API
 * of Google Play services.
 */
public final class AppSetIdClientImpl extends q3.g_2 implements AppSetIdClient {

    public static final e0.b_2 API;

    static {
        q3.d_2 clientKey = new q3.d_2();
        ClientFactory clientFactoryWrapper = new ClientFactory(0);
        API = new e0.b_2("AppSet.API", clientFactoryWrapper, clientKey);
    }

    public final Context context;
    public final p3.d_2 availability;

    public AppSetIdClientImpl(Context context, p3.d_2 availability) {
        super(context, API, q3.b_2.N8, q3.f_2.b);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Any non-zero result from availability.c skips the request and returns a Task that has
        // already failed with status code 17.
        if (availability.c(this.context, 212800000) == 0) {
            X3.c_2 builder = new X3.c_2();
            builder.e = new Feature[]{zze.zza};
            builder.d = new q4.f_2(this);
            builder.b = false;
            builder.c = 27601;
            // The request carries the zze.zza feature, the flag false and the number 27601, copied
            // from the builder into a second X3.c_2 before it is handed to b.
            return b(0, new X3.c_2(builder, (Feature[]) builder.e, builder.b, builder.c));
        }
        return Tasks.forException(new q3.e_2(new Status(17, null, null, null)));
    }
}
