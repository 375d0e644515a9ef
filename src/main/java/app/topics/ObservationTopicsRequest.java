/*
 * In mode 1, builds a topics request that names the ads SDK and passes on the caller's
 * observation-recording choice; every other mode falls back to the request from the
 * TopicsRequestCreator base class.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class ObservationTopicsRequest extends TopicsRequestCreator {
    public final int mode;

    public ObservationTopicsRequest(TopicsManager manager, int mode) {
        super(manager);
        this.mode = mode;
    }

    @Override
    public GetTopicsRequest createRequest(TopicsFetchRequest request) {
        switch (this.mode) {
            case 1: {
                // Passes the caller's choice on recording the observation.
                return TopicsRequests.withAdsSdkName(TopicsRequests.newTopicsRequestBuilder())
                        .setShouldRecordObservation(request.shouldRecordObservation)
                        .build();
            }
            default: {
                return super.createRequest(request);
            }
        }
    }
}
