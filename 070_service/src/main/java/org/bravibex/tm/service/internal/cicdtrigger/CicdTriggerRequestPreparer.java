package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.Map;

/**
 * Assembles the HTTP request that launches a CI/CD trigger, after substituting its variables with
 * the values entered at launch time.
 */
public interface CicdTriggerRequestPreparer {

    /**
     * The values map is keyed by variable name; entries for names that are not public variables of
     * the trigger are ignored.
     */
    PreparedLaunch prepare(long iterationId, long cicdTriggerId, Map<String, String> publicVariableValues);

    /** The launch request to send, along with the trace of the attempt. */
    record PreparedLaunch(PreparedRequest request, RecordedAttempt attempt) {}

    /** Everything needed to send the launch request. */
    record PreparedRequest(String method, String url, Map<String, String> headers, String body) {}
}
