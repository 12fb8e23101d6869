package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The field values to update on an artifact.
 */
public class TuleapPatch {

    /**
     * Written as "values"; with nothing added it is an empty array.
     */
    @JsonProperty
    private List<TuleapAttachmentPatch> values = new ArrayList<>();

    public void addValue(TuleapAttachmentPatch value) {
        values.add(value);
    }
}
