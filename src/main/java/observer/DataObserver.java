package observer;

/**
 * Receives change notifications from ChangeObservable. Move, insert, remove and full change must
 * be implemented; the other callbacks default to doing nothing.
 */
public abstract class DataObserver {

    /**
     * Called when an item range is moved.
     */
    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);


    /**
     * Called when an item range is changed.
     */
    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public abstract void onChanged();

    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // fallback to onItemRangeChanged(positionStart, itemCount) if app
        // does not override this method.
        onItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Called when an item range is inserted.
     */
    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    /**
     * Called when an item range is removed.
     */
    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    /**
     * Called when the state restoration policy changes.
     */
    public void onStateRestorationPolicyChanged() {
    }

}
