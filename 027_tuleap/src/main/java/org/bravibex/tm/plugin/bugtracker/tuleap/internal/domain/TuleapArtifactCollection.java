package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The artifacts that a query returns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapArtifactCollection {

    @JsonProperty
    private List<TuleapArtifact> collection = new ArrayList<>();

    public List<TuleapArtifact> getCollection() {
        return collection;
    }
}
