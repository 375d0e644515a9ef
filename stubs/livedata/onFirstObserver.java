// Stand-in for a Room LiveData extension function (renamed): only the name ActionDispatcher.kt imports; its call binds to ObservedLiveData.onFirstObserver.
package livedata;

public class onFirstObserver {}
