package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A resource that a Tuleap project lists, such as its trackers, with the URI (under /api) to fetch it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapResource {

    private static final String TRACKERS_TYPE = "trackers";

    @JsonProperty
    private String type;
    @JsonProperty
    private String uri;

    public String getUri() {
        return uri;
    }

    public boolean isTrackerResource() {
        // Exact, case-sensitive match; a null type is not a tracker.
        return TRACKERS_TYPE.equals(type);
    }
}
