/*
 * Counts active blocks for an owner and refuses new ones once the closed flag is set. tryBlock
 * adds one and returns true only while the counter is open, and unblock removes one.
 */
package app.sync;

import app.blocking.BlockOwner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockCounter {
    public final BlockOwner owner;
    public final AtomicInteger blockCount;
    public final AtomicBoolean closed;

    public BlockCounter(BlockOwner owner) {
        this.owner = owner;
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }

    public final boolean tryBlock() {
        synchronized (this) {
            if (!this.closed.get()) {
                this.blockCount.incrementAndGet();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The decrement runs before the check, so a call with no matching tryBlock throws and leaves
     * the count at -1.
     */
    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
