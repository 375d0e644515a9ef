// Stand-in for androidx.privacysandbox ads-adservices Topics internals (renamed; not on the classpath): only the members the merged library code calls.
package app.topics;

public class TopicsRequestCreator {
    public TopicsRequestCreator(android.adservices.topics.TopicsManager manager) {}
    public android.adservices.topics.GetTopicsRequest createRequest(TopicsFetchRequest request) { return null; }
    public static Object fetchTopics(TopicsRequestCreator creator, Object request, kotlin.coroutines.Continuation completion) { return null; }
}
