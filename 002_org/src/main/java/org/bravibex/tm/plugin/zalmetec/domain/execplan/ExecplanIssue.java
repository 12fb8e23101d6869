/*
 * Models one issue in an execution plan, and an issue's identity is its key alone. Parser builds
 * instances from a Jira issue JSON object, reading the fields listed in EXECPLAN_REQUIRED_FIELDS.
 * The three Boolean sync flags are filled through their own constructor or setters. mergeWith
 * completes one instance from another, and HtmlEscaper is applied to the summary when Jackson
 * serializes the object.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.springframework.web.util.HtmlUtils;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.annotation.JsonSerialize;
import tools.jackson.databind.ser.std.StdSerializer;

public class ExecplanIssue {

	/**
	 * Comma-separated field names matching what Parser reads: self and key at top level, and the
	 * rest under "fields".
	 */
	public static final String EXECPLAN_REQUIRED_FIELDS = "self,key,status,assignee,summary,issuetype";
	
	private String key = null;
	private String url = null;
	private String browseUrl = null;
	private String status = null;
	private String summary = null;
	private String issueType = null;
	private String assignee = null;
	
	/**
	 * Null means unknown rather than false, and mergeWith relies on that difference.
	 */
	private Boolean syncedAsFeature = null;
	private Boolean syncedAsIssue = null;
	private Boolean featureIsCovered = null;
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		ExecplanIssue that = (ExecplanIssue) o;
		
		// Only the key counts, so two instances with the same key but different statuses are
		// equal, and two keyless instances are equal too.
		return key != null ? key.equals(that.key): (that.key == null);
	}

	@Override
	public int hashCode() {
		// Matches equals: a null key hashes to 0, the same value as any other keyless issue.
		return key != null ? key.hashCode() : 0;
	}
	
	public ExecplanIssue(){
		super();
	}
	
	public ExecplanIssue(String key){
		super();
		this.key = key;
	}
	
	public ExecplanIssue(String key, String url, String status, String summary, String issueType, String assignee){
		super();
		this.key = key;
		this.url = url;
		this.status = status;
		this.summary = summary;
		this.issueType = issueType;
		this.assignee = assignee;
	}

	/**
	 * Carries sync flags only; url, status, summary, type and assignee stay null until filled, for
	 * example by mergeWith.
	 */
	public ExecplanIssue(String key, Boolean syncedAsFeature, Boolean syncedAsIssue, Boolean featureIsCovered){
		super();
		this.key = key;
		this.syncedAsFeature = syncedAsFeature;
		this.syncedAsIssue = syncedAsIssue;
		this.featureIsCovered = featureIsCovered;
	}
	
	@Deprecated(since = "1.17.0")
	public ExecplanIssue(String key, String url, String status){
		super();
		this.key = key;
		this.url = url;
		this.status = status;
	}
	
	/* ********************************** GETTERS / SETTERS ******************************************** */
	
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
	
	/**
	 * Escaping happens only on JSON output and the field keeps the raw text, so a summary "a < b"
	 * is written as "a &lt; b".
	 */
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

	/* ******************************** POJO MISC *************************************************** */
	
	/*
	 * Fills every field of this issue that is still null with the value of the same field in the given issue.
	 */
	public void mergeWith(ExecplanIssue other){
		// Reads other's fields directly, so other must be non-null. The key is never copied, so
		// merging two different issues keeps this one's identity.
		if (this.url == null) this.url = other.url;
		if (this.browseUrl == null) this.browseUrl = other.browseUrl;
		if (this.status == null) this.status = other.status;
		if (this.summary == null) this.summary = other.summary;
		if (this.issueType == null) this.issueType = other.issueType;
		if (this.assignee == null) this.assignee = other.assignee;
		
		if (this.syncedAsFeature == null) this.syncedAsFeature = other.syncedAsFeature;
		if (this.syncedAsIssue == null) this.syncedAsIssue = other.syncedAsIssue;
		if (this.featureIsCovered == null) this.featureIsCovered = other.featureIsCovered;
	}

	public void resetSyncFlags() {
		// Sets false rather than null, so a later mergeWith no longer overwrites these flags from
		// another issue.
		this.syncedAsFeature = false;
		this.syncedAsIssue = false;
		this.featureIsCovered = false;
	}
	
	/* ****************************** INNER CLASSES ******************************* */
		
	public static final class Parser implements JsonObjectParser<ExecplanIssue>{

		@Override
		public ExecplanIssue parse(JSONObject json) throws JSONException {
			// getString throws JSONException when self or key is missing, and getJSONObject does
			// the same when fields is missing, so those three are required.
			String self = json.getString("self");
			String key = json.getString("key");
			JSONObject fields = json.getJSONObject("fields");
			// optString does not throw when summary is absent.
			String summary = fields.optString("summary");
			String status = nestedAttribute(fields, "status", "name");
			String issueType = nestedAttribute(fields, "issuetype", "name");
			// An unassigned issue has no assignee object, and nestedAttribute turns that into a
			// null assignee instead of an exception.
			String assignee = nestedAttribute(fields, "assignee", "name");
			// The API self link becomes url, and browseUrl is left null here.
			return new ExecplanIssue(key, self, status, summary, issueType, assignee);
		}
		
		private String nestedAttribute(JSONObject json, String attribute, String nested){
			JSONObject attr = json.optJSONObject(attribute);
			if (attr == null) return null;
			return attr.optString(nested);
		}
		
	}

	public static final class HtmlEscaper extends StdSerializer<String> {

		public HtmlEscaper() {
			super(String.class);
		}

		@Override
		public void serialize(String value, JsonGenerator gen, SerializationContext serializers) {
			// HtmlUtils turns HTML special characters such as <, >, & and quotes into entities
			// before the string is written.
			String escaped = HtmlUtils.htmlEscape(value);
			gen.writeString(escaped);
		}
	}

	
}
