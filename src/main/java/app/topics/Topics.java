package app.topics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Holds a list of topics. Two instances are equal when their lists have the same size and the same
 * distinct topics; order does not count.
 */
public final class Topics {
    public final List topics;

    public Topics(List topics) {
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Topics))
            return false;
        else {
            List ownTopics = this.topics;
            // Sets drop duplicates, so the size check runs first. Lists of different lengths never
            // compare equal.
            if (ownTopics.size() != ((Topics) other).topics.size())
                return false;
            else
                // Same size: compare the topics regardless of order.
                return new HashSet(ownTopics).equals(new HashSet(((Topics) other).topics));
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the distinct topics, as equals compares them, so order does not count here either.
        return Objects.hash(new HashSet(this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
