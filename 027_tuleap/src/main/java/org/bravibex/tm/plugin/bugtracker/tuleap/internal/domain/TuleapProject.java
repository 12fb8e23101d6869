/*
 * Represents a Tuleap project read from JSON, together with its trackers, which are not read from
 * JSON and must be attached later through setTrackers. Other code matches a project to a
 * user-given name through either of its two labels. Trackers are then located by id, or by the
 * scheme name that TuleapToSquashConverter derives from each tracker. The trackers URI comes from
 * the first tracker resource in resources. Both tracker lookups stream the trackers list directly,
 * so setTrackers has to run before either of them is called.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.bugtracker.tuleap.internal.converters.TuleapToSquashConverter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapProject {
    @JsonProperty
    private Long id;
    @JsonProperty
    private String label;
    @JsonProperty(value = "label_without_icon")
    private String labelWithoutIcon;
    @JsonProperty(value = "shortname")
    private String shortName;
    @JsonProperty(value = "resources")
    private List<TuleapResource> resources = new ArrayList<>();

    /**
     * Null until setTrackers is called, because Jackson skips this field.
     */
    @JsonIgnore
    private List<TuleapTracker> trackers;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelWithoutIcon() {
        return labelWithoutIcon;
    }

    public void setLabelWithoutIcon(String labelWithoutIcon) {
        this.labelWithoutIcon = labelWithoutIcon;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<TuleapResource> getResources() {
        return resources;
    }

    public void setResources(List<TuleapResource> resources) {
        this.resources = resources;
    }

    public List<TuleapTracker> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<TuleapTracker> trackers) {
        this.trackers = trackers;
    }

    /**
     * Calls Optional.get on the first resource for which isTrackerResource holds; with no such
     * resource, this throws NoSuchElementException.
     */
    public String getTrackersUri() {
        return resources.stream().filter(TuleapResource::isTrackerResource).findFirst().get().getUri();
    }

    /**
     * True when projectName equals either label; Objects.equals lets null match null, so a null
     * projectName matches a project whose label or labelWithoutIcon is null.
     */
    public boolean matchesProjectName(String projectName) {
        if (!Objects.equals(labelWithoutIcon, projectName)
            && !Objects.equals(label, projectName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only id, label and shortName, e.g. TuleapProject{id=5, label='Web',
        // shortName='web'}.
        final StringBuffer sb = new StringBuffer("TuleapProject{");
        sb.append("id=").append(id);
        sb.append(", label='").append(label).append('\'');
        sb.append(", shortName='").append(shortName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Computes each tracker's scheme name in list order and returns the first one equal to
     * currentScheme; schemeName.equals means a null currentScheme never matches and ends in the
     * exception below.
     */
    public TuleapTracker findTrackerBySchemeName(String currentScheme) {
        final Optional<TuleapTracker> tracker = trackers.stream()
            .filter(tuleapTracker -> {
                String schemeName = TuleapToSquashConverter.getSchemeName(tuleapTracker);
                return schemeName.equals(currentScheme);
            })
            .findFirst();

        return tracker.orElseThrow(() -> new IllegalArgumentException("Unknown Tracker for scheme : " + currentScheme + " for project " + getLabel()));
    }

    public TuleapTracker findTrackerById(Long id) {
        // Objects.equals compares the Long ids by value rather than by reference, so any boxed id
        // with the same number matches.
        final Optional<TuleapTracker> tracker = trackers.stream()
            .filter(tuleapTracker -> Objects.equals(tuleapTracker.getId(), id))
            .findFirst();

        return tracker.orElseThrow(() -> new IllegalArgumentException("Unknown Tracker : " + id + " for project " + getLabel()));
    }
}
