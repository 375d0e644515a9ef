/*
 * One object implements many single-method callback interfaces: each method casts the stored
 * target to the type it needs and forwards the call, with its own arguments, to a static helper or
 * to a method on that target. The kind field matters only in apply, construct and the
 * three-argument a, where it chooses among forwarding targets; every other method ignores it. An
 * instance is therefore meaningful only through the interface whose target type it was built with,
 * and a caller must choose target and kind to match that interface. commitContent and visit are
 * the two methods that do their own work instead of forwarding.
 */
package app.callbacks;

import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import inputcontent.ContentInfoImpl;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import inputcontent.InputContentInfoCompat;

import adevents.AdEventSource;

import com.applovin.impl.c6_2;
import com.applovin.impl.h5_2;
import com.applovin.impl.o7;
import com.applovin.impl.p2_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u0_2;
import com.applovin.impl.u3_2;
import com.applovin.impl.w1_2;
import com.applovin.impl.y2_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import gsoninternal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import completion.JobCompletionHandler;

import content.ContentInfoBuilder;
import content.ContentViews;
import content.LegacyContentInfoBuilder;

import effects.Operation;

import futures.FutureCompleter;
import futures.FutureResolver;

import java.lang.reflect.Constructor;

import kotlinx.coroutines.Deferred;

import mapping.Mapper;

import nativeads.NativeAdSource;

import nodes.CDataLeaf;
import nodes.CommentLeaf;
import nodes.DataLeaf;
import nodes.DocNode;

import platform.PlatformContentInfoBuilder;

import traversal.NodeCallback;

/**
 * Shared callback object; {@code kind} selects which delegate a multi-purpose method forwards to.
 */
public final class DelegatingCallback implements
        s4_2.b_2,
        Mapper,
        u0_2.c_2,
        s3_2.b_2,
        MaxAdapter.OnCompletionListener,
        com.applovin.impl.sdk.c_2.b_2,
        EventListener.Factory,
        NodeCallback,
        CancellationSignal.OnCancelListener,
        FutureResolver,
        ObjectConstructor {

    /**
     * Read only by apply, construct and a(boolean, Object, Object); a value without its own case
     * there falls through to that method's default branch.
     */
    public final int kind;
    /**
     * Its required type depends on the interface in use, for example a Long, View, Deferred,
     * Constructor or Class, StringBuilder, Operation or EventListener.
     */
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object o) {
        // Ignores kind and always treats target as a Long, paired with the incoming value cast to
        // a second Long.
        return u3_2.c((Long) target, (Long) o);
    }

    @Override
    public Object apply(Object o) {
        // kinds 1, 7 and 10 choose their own mapping; any other kind treats target as a
        // NativeAdSource.
        switch (kind) {
            case 1:  return o7.e1((o7) target, (h5_2) o);
            case 7:  return y2_2.w((y2_2) target, (h5_2) o);
            case 10: return com.applovin.impl.sdk.ad.b_2.a((AdEventSource) target, (h5_2) o);
            default: return AppLovinNativeAdImpl.h((NativeAdSource) target, (h5_2) o);
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Deferred deferred = (Deferred) target;
        // The handler is registered on the Deferred so the completer is resolved when the job
        // finishes; the method itself returns a fixed descriptive string, not a result.
        deferred.invokeOnCompletion(new JobCompletionHandler(1, completer, deferred));
        return "Deferred.asListenableFuture";
    }

    /**
     * Target must be a View. Returns false if the permission request fails, and
     * otherwise true only when performReceiveContent returns null.
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle options) {
        View self = (View) target;
        // Starts as the caller's options and is swapped for a copy only when permission is
        // requested, so the extra entry is never written into the caller's Bundle.
        Bundle bundle = options;
        // This flag asks for permission on the content before it is handed over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ContentInfoImpl) inputContentInfoCompat.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning here means no ClipData is built and nothing is handed to the view when
                // the permission request throws.
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((ContentInfoImpl) inputContentInfoCompat.impl).getInputContentInfo();
            bundle = options != null ? new Bundle(options) : new Bundle();
            // The platform content info travels in the extras under this key, next to whatever
            // extras the caller supplied.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) inputContentInfoCompat.impl;
        // The content URI becomes the only item of the clip, labelled with the content's
        // description.
        ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // Both builders get the same clip and the input-method source, so content arrives in the
        // same form on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new PlatformContentInfoBuilder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            legacyBuilder.clip = clip;
            legacyBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD;
            builder = legacyBuilder;
        }
        // The link URI and extras are set after choosing a builder, so both API paths carry the
        // same data.
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // A null result is reported as true and any non-null remainder as false.
        return ContentViews.performReceiveContent(self, builder.build()) == null;
    }

    @Override
    public Object construct() {
        switch (kind) {
            // kind 19 builds through a given Constructor; any other kind builds from a Class.
            case 19: return ConstructorConstructor.s((Constructor) target);
            default: return ConstructorConstructor.e((Class) target);
        }
    }

    @Override
    public EventListener create(Call call) {
        // Ignores kind and passes the stored EventListener with each Call to Util.a.
        return Util.a((EventListener) target, call);
    }

    @Override
    public void visit(DocNode node, int depth) {
        // Target must be a StringBuilder. Only data, comment and CDATA leaves add text; other node
        // types add nothing, and the depth is unused.
        StringBuilder buf = (StringBuilder) target;
        if (node instanceof DataLeaf) {
            buf.append(((DataLeaf) node).value());
        } else if (node instanceof CommentLeaf) {
            buf.append(((CommentLeaf) node).value());
        } else if (node instanceof CDataLeaf) {
            buf.append(((CDataLeaf) node).value());
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the stored Operation is the whole response; kind is not read.
        Operation operation = (Operation) target;
        operation.cancel();
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String errorMessage) {
        // Ignores kind; the initialization status and message are forwarded with target cast to
        // s4_2.
        com.applovin.impl.mediation.f_2.b((s4_2) target, initializationStatus, errorMessage);
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 listener) {
        // Ignores kind; target must be a d_2 for this overload.
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) target, listener);
    }

    @Override
    public void a(u0_2.b_2 listener) {
        // Ignores kind; target must be a u0_2 for this overload.
        u0_2.f((u0_2) target, listener);
    }

    @Override
    public void a(boolean success, Object first, Object second) {
        // kinds 0, 2 and 3 have their own cases; for any other kind both objects are cast to Void,
        // so they must be null or the cast throws.
        switch (kind) {
            case 0: c6_2.f((c6_2) target, success, (p2_2) first, (Exception) second); break;
            // kinds 2 and 3 both forward to s4_2 but differ in whether target is an s4_2.a_2 or a
            // plain Runnable, and both pass the objects uncast.
            case 2: s4_2.b((s4_2.a_2) target, success, first, second); break;
            case 3: s4_2.c((Runnable) target, success, first, second); break;
            default: w1_2.g((w1_2) target, success, (Void) first, (Void) second); break;
        }
    }
}
