package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A base64 chunk of a temporary file, at its offset.
 */
public class TuleapFileChunk {

    @JsonProperty
    private String content;
    /**
     * Always written, as 0 when never set; an unset content is written as null.
     */
    @JsonProperty
    private int offset;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
