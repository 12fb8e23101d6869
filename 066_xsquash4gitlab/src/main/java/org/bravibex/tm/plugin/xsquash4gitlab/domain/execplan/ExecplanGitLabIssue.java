package org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan;

import java.util.List;
import java.util.Objects;

/**
 * A GitLab issue as the execution-plan wizard shows it: its id, its "project path#iid" reference, address, title,
 * labels and assignees, and whether it is synchronised as a requirement, reported on an execution, and covered by a
 * test case. Equal by id.
 */
public class ExecplanGitLabIssue {

	/**
	 * The only field that equality and hash code use.
	 */
	private String id;

	private String reference;

	private String url;

	private String title;

	private List<String> labels;

	private List<String> assignees;

	/**
	 * Boolean rather than boolean: null means not yet known, which mergeWith fills from another
	 * copy.
	 */
	private Boolean syncedAsFeature;

	private Boolean syncedAsIssue;

	private Boolean featureIsCovered;

	public ExecplanGitLabIssue() {
		super();
	}

	/**
	 * An issue known only by its id; mergeWith can fill the rest from a fuller copy.
	 */
	public ExecplanGitLabIssue(String id) {
		this.id = id;
	}

	public ExecplanGitLabIssue(String id, String reference, String url, String title, List<String> labels, List<String> assignees) {
		this.id = id;
		this.reference = reference;
		this.url = url;
		this.title = title;
		this.labels = labels;
		this.assignees = assignees;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getLabels() {
		return labels;
	}

	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public List<String> getAssignees() {
		return assignees;
	}

	public void setAssignees(List<String> assignees) {
		this.assignees = assignees;
	}

	public Boolean getSyncedAsFeature() {
		return syncedAsFeature;
	}

	public void setSyncedAsFeature(Boolean syncedAsFeature) {
		this.syncedAsFeature = syncedAsFeature;
	}

	public Boolean getSyncedAsIssue() {
		return syncedAsIssue;
	}

	public void setSyncedAsIssue(Boolean syncedAsIssue) {
		this.syncedAsIssue = syncedAsIssue;
	}

	public Boolean getFeatureIsCovered() {
		return featureIsCovered;
	}

	public void setFeatureIsCovered(Boolean featureIsCovered) {
		this.featureIsCovered = featureIsCovered;
	}

	/**
	 * Fills every field of this issue that is still null with the value of the same field in the given issue.
	 */
	public void mergeWith(ExecplanGitLabIssue other) {
		// Values already set win, nulls in other change nothing, and the id is never touched;
		// lists are shared, not copied.
		if (reference == null) reference = other.reference;
		if (url == null) url = other.url;
		if (title == null) title = other.title;
		if (labels == null) labels = other.labels;
		if (assignees == null) assignees = other.assignees;
		if (syncedAsFeature == null) syncedAsFeature = other.syncedAsFeature;
		if (syncedAsIssue == null) syncedAsIssue = other.syncedAsIssue;
		if (featureIsCovered == null) featureIsCovered = other.featureIsCovered;
	}

	/**
	 * Sets the three flags to false, so that a partition sets only those of its own pass.
	 */
	public void resetSyncFlags() {
		// Once these are false, mergeWith takes no flag from another copy, since none is null.
		syncedAsFeature = false;
		syncedAsIssue = false;
		featureIsCovered = false;
	}

	@Override
	public boolean equals(Object o) {
		// Two issues with null ids are equal.
		return o instanceof ExecplanGitLabIssue other && Objects.equals(id, other.id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}
}
