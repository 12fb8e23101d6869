package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A Tuleap artifact (an issue): read with its tracker, project, page and values; sent with its tracker's id and its
 * values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TuleapArtifact {

    @JsonProperty
    private Long id;
    @JsonProperty
    @JsonIgnoreProperties(value = {"label", "fields", "workflow"}, allowSetters = true)
    private TuleapTracker tracker;
    @JsonProperty
    @JsonIgnoreProperties(value = {"label_without_icon", "shortname", "resources"}, allowSetters = true)
    private TuleapProject project;
    /**
     * There is no setter here, so an artifact built to send has none, and NON_NULL leaves it out.
     */
    @JsonProperty(value = "html_url")
    private String pageUrl;
    @JsonProperty
    private List<TuleapArtifactValue> values = new ArrayList<>();
    @JsonProperty
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<TuleapAssignee> assignees = new ArrayList<>();
    /**
     * Set on the placeholder of an artifact that the server did not return.
     */
    @JsonIgnore
    private boolean notFound;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TuleapTracker getTracker() {
        return tracker;
    }

    public void setTracker(TuleapTracker tracker) {
        this.tracker = tracker;
    }

    public TuleapProject getProject() {
        return project;
    }

    public void setProject(TuleapProject project) {
        this.project = project;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public List<TuleapArtifactValue> getValues() {
        return values;
    }

    public void addValue(TuleapArtifactValue value) {
        values.add(value);
    }

    public List<TuleapAssignee> getAssignees() {
        return assignees;
    }

    public boolean isNotFound() {
        return notFound;
    }

    public void setNotFound(boolean notFound) {
        this.notFound = notFound;
    }
}
