/*
 * Observable of DataObserver instances whose dispatch methods send one list change to every
 * registered observer by index. Registration and removal use the inherited Observable methods,
 * which share the protected mObservers list with these loops.
 */
package observer;

import android.database.Observable;

/**
 * Broadcasts data changes to each registered observer, walking the list from last to first.
 */
public final class ChangeObservable extends Observable<DataObserver> {
    public final boolean isObserved() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Iterating by descending index means an observer that unregisters itself during its
        // callback shifts only entries already visited, so none is skipped.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void dispatchItemRangeMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // The item count is fixed at 1, so only single-item moves can be reported.
            mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }


    public final void dispatchItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // Goes to the payload overload, which by default falls back to the two-argument
            // onItemRangeChanged.
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }


    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void dispatchRestorationPolicyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onStateRestorationPolicyChanged();
        }
    }
}
