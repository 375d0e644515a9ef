/*
 * Immutable value holding a taxonomy version, a model version and a topic code, with equality and
 * hashing over all three fields.
 */
package app.topics;

import strings.StringHelpers;

public final class TopicsVersion {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicsVersion(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof TopicsVersion))
            return false;

        if (this.taxonomyVersion != ((TopicsVersion) other).taxonomyVersion)
            return false;

        if (this.modelVersion != ((TopicsVersion) other).modelVersion)
            return false;

        if (this.topicCode != ((TopicsVersion) other).topicCode)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int taxonomyHash = Long.hashCode(this.taxonomyVersion);
        // Combines the fields with multiplier 31. Taxonomy 1, model 2 and topic 3 give (31 * 1 +
        // 2) * 31 + 3 = 1026, because Long.hashCode of a small non-negative long is the value
        // itself.
        return ((31 * taxonomyHash + Long.hashCode(this.modelVersion)) * 31 + Integer.hashCode(this.topicCode));
    }

    @Override
    public final String toString() {
        // The builder holds the labelled taxonomy and model fields; StringHelpers finishes the
        // text with the topic code and the "Topic { " and " }" pieces.
        StringBuilder builder = new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode=");
        return StringHelpers.concat("Topic { ", StringHelpers.appendAndBuild(this.topicCode, " }", builder));
    }
}
