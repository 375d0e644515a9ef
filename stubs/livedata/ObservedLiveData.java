// Stand-in for Room RoomTrackingLiveData internals (renamed): only the members the merged library code calls.
package livedata;

public class ObservedLiveData<T> extends androidx.lifecycle.LiveData<T> {
    public java.util.concurrent.atomic.AtomicBoolean started; public ObservedLiveData.Owner owner; public kotlin.coroutines.CoroutineContext context;
    public void onFirstObserver(){}
    public static class Owner { public kotlinx.coroutines.CoroutineScope coroutineScope; }
}
