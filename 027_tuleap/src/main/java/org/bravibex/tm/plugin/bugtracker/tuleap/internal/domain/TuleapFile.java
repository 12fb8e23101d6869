package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A temporary file: created with its name, description and first base64 chunk, the other chunks sent after it; the
 * server answers with its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TuleapFile {

    /**
     * Null until the server answers; with NON_NULL it is left out of the creation body.
     */
    @JsonProperty
    private Long id;
    @JsonProperty
    private String name;
    @JsonProperty
    private String description;
    @JsonProperty
    private String content;
    /**
     * Not part of the creation body; these chunks are sent after the file exists.
     */
    @JsonIgnore
    private List<String> base64chunks = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the list itself, so a caller's changes show in this file.
     */
    public List<String> getBase64chunks() {
        return base64chunks;
    }

    public void addBase64chunk(String chunk) {
        base64chunks.add(chunk);
    }
}
