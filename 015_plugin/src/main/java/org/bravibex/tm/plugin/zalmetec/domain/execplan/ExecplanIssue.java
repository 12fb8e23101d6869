/*
 * Holds a Jira issue's key, links, status, summary, type and assignee, together with three flags
 * on how the issue relates to synchronised requirements. The nested Parser builds an instance from
 * a Jira REST JSON object carrying the fields named in EXECPLAN_REQUIRED_FIELDS, and HtmlEscaper
 * escapes the summary when Jackson serializes the issue. Equality and hash use the key alone, so
 * data gathered for the same key in separate instances can be combined with mergeWith, which fills
 * only the fields still null.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.springframework.web.util.HtmlUtils;

/**
 * Jira issue data
 */
public class ExecplanIssue {

	/**
	 * Comma-separated list matching what Parser reads: self and key at the top level, and summary,
	 * status, issuetype and assignee under fields.
	 */
	public static final String EXECPLAN_REQUIRED_FIELDS = "self,key,status,assignee,summary,issuetype";

	public static final class Parser implements JsonObjectParser<ExecplanIssue> {

		@Override
		public ExecplanIssue parse(JSONObject json) throws JSONException {
			// getString and getJSONObject throw JSONException when self, key or fields is missing,
			// whereas the values read below are optional.
			String self = json.getString("self");
			String key = json.getString("key");
			JSONObject fields = json.getJSONObject("fields");

			// optString gives an empty string for an absent summary, not null.
			String summary = fields.optString("summary");
			String status = nestedAttribute(fields, "status", "name");
			String issueType = nestedAttribute(fields, "issuetype", "name");
			String assignee = nestedAttribute(fields, "assignee", "name");

			// The self link becomes url; browseUrl stays null here and can be filled through its
			// setter or by mergeWith.
			return new ExecplanIssue(key, self, status, summary, issueType, assignee);
		}

		private String nestedAttribute(JSONObject json, String attribute, String nested) {
			// Returns null when the outer value is absent or not an object, such as an unassigned
			// issue whose assignee is JSON null, and an empty string when the object exists but
			// lacks the nested key.
			JSONObject attr = json.optJSONObject(attribute);
			if (attr == null) {
				return null;
			}
			return attr.optString(nested);
		}
	}

	public static final class HtmlEscaper extends JsonSerializer<String> {
		@Override
		public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
			// Escapes HTML special characters, so a summary such as a<b is written as a&lt;b.
			gen.writeString(HtmlUtils.htmlEscape(value));
		}
	}

	private String key = null;

	private String url = null;

	private String browseUrl = null;

	private String status = null;

	private String summary = null;

	private String issueType = null;

	private String assignee = null;

	/**
	 * Flag indicating if an issue in JIRA is migrated as a feature - requirement - in SQUASH
	 */
	private Boolean syncedAsFeature = null;

	/**
	 * Flag indicating if an issue in JIRA is migrated as an issue - requirement issue targeted by syncedAsFeature issue - in SQUASH
	 */
	private Boolean syncedAsIssue = null;

	/**
	 * Flag whether a feature - requirement - is covered by tests in SQUASH (for popup UI view only)
	 */
	private Boolean featureIsCovered = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ExecplanIssue that = (ExecplanIssue) o;

		// Only the key counts: two issues with the same key but different statuses are equal, and
		// two issues with null keys are equal too.
		return key != null ? key.equals(that.key) : that.key == null;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a null key hashes to 0.
		return key != null ? key.hashCode() : 0;
	}

	public ExecplanIssue() {
	}

	public ExecplanIssue(String key) {
		this.key = key;
	}


	public ExecplanIssue(String key, String url, String status, String summary, String issueType, String assignee) {
		this.key = key;
		this.url = url;
		this.status = status;
		this.summary = summary;
		this.issueType = issueType;
		this.assignee = assignee;
	}

	/**
	 * Leaves the Jira data fields null, so a later mergeWith on this instance can take them from
	 * another one.
	 */
	public ExecplanIssue(String key, Boolean syncedAsFeature, Boolean syncedAsIssue, Boolean featureIsCovered) {
		this.key = key;
		this.syncedAsFeature = syncedAsFeature;
		this.syncedAsIssue = syncedAsIssue;
		this.featureIsCovered = featureIsCovered;
	}

	@Deprecated
	public ExecplanIssue(String key, String url, String status) {
		this.key = key;
		this.url = url;
		this.status = status;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBrowseUrl() {
		return browseUrl;
	}

	public void setBrowseUrl(String browseUrl) {
		this.browseUrl = browseUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@JsonSerialize(using = HtmlEscaper.class)
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getIssueType() {
		return issueType;
	}

	public void setIssueType(String issueType) {
		this.issueType = issueType;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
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
	 * Resets synchronisation flags to 'false'.
	 */
	public void resetSyncFlags() {
		// FALSE rather than null, so a later mergeWith will not overwrite these flags.
		this.syncedAsFeature = Boolean.FALSE;
		this.syncedAsIssue = Boolean.FALSE;
		this.featureIsCovered = Boolean.FALSE;
	}

	/**
	 * Updates the null fields of this object with the properties of {@code other}.
	 *
	 * @param other Object providing the missing properties
	 */
	public void mergeWith(ExecplanIssue other) {
		// A value already set here wins over other's, a FALSE flag included, and the key is never
		// copied. For example, with status null here and "Done" in other, this ends with "Done",
		// while a non-null summary here is kept; other must be non-null.
		if (this.url == null) {
			this.url = other.url;
		}
		if (this.browseUrl == null) {
			this.browseUrl = other.browseUrl;
		}
		if (this.status == null) {
			this.status = other.status;
		}
		if (this.summary == null) {
			this.summary = other.summary;
		}
		if (this.issueType == null) {
			this.issueType = other.issueType;
		}
		if (this.assignee == null) {
			this.assignee = other.assignee;
		}
		if (this.syncedAsFeature == null) {
			this.syncedAsFeature = other.syncedAsFeature;
		}
		if (this.syncedAsIssue == null) {
			this.syncedAsIssue = other.syncedAsIssue;
		}
		if (this.featureIsCovered == null) {
			this.featureIsCovered = other.featureIsCovered;
		}
	}
}
