// Stand-in for androidx.privacysandbox ads-adservices Topics internals (renamed; not on the classpath): only the members the merged library code calls.
package app.topics;

public class TopicsFetchRequest {
    public boolean shouldRecordObservation;
}
