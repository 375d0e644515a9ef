/*
 * Static one-line wrappers around platform calls: a new topics request builder, setting the ads
 * SDK name on one, a Gainmap made from a bitmap, a JobScheduler scoped to a fixed namespace, and
 * giving an AudioTrack builder a context. Each returns what the wrapped call returns.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.media.AudioTrack;

public abstract class TopicsRequests {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static Gainmap createGainmap(Bitmap source) {
        return new Gainmap(source);
    }

    public static JobScheduler withNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void attachContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
