package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.bugtracker.definition.RemoteIssue;

/**
 * An issue of an advanced bug tracker: the values of its fields, keyed by field id, in the field scheme of its project
 * that it uses. The plain issue attributes read the fields of the same name.
 */
public class AdvancedIssue implements RemoteIssue {

	private String id;

	private String bugtracker;

	private AdvancedProject project;

	private String currentScheme;

	private final Map<String, FieldValue> fieldValues = new HashMap<>();

	/** what the connector needs besides the id to find the issue again, as the host records it with the issue */
	private String additionalData;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBugtracker() {
		return bugtracker;
	}

	public void setBugtracker(String bugtracker) {
		this.bugtracker = bugtracker;
	}

	public AdvancedProject getProject() {
		return project;
	}

	public void setProject(AdvancedProject project) {
		this.project = project;
	}

	public String getCurrentScheme() {
		return currentScheme;
	}

	public void setCurrentScheme(String currentScheme) {
		this.currentScheme = currentScheme;
	}

	public Map<String, FieldValue> getFieldValues() {
		return fieldValues;
	}

	public FieldValue getFieldValue(String fieldId) {
		return fieldValues.get(fieldId);
	}

	public void setFieldValue(String fieldId, FieldValue value) {
		fieldValues.put(fieldId, value);
	}

	/**
	 * Sets a field that every bug tracker has (description, summary…), by its id, to a text.
	 */
	public void addGenericFieldValue(String fieldId, String value) {
		setFieldValue(fieldId, new FieldValue(fieldId, value));
	}

	/**
	 * Sets the comment that goes with the new issue.
	 */
	public void setComment(String comment) {
		addGenericFieldValue("comment", comment);
	}

	protected String getScalar(String fieldId) {
		FieldValue value = fieldValues.get(fieldId);
		return value == null ? null : value.getScalar();
	}

	@Override
	public String getSummary() {
		return getScalar("summary");
	}

	public void setSummary(String summary) {
		setFieldValue("summary", new FieldValue("summary", summary));
	}

	public void setDescription(String description) {
		setFieldValue("description", new FieldValue("description", description));
	}

	public String getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
	}

	/**
	 * @return the key that the bug tracker shows for the issue: its id unless the connector tells otherwise
	 */
	public String getRemoteKey() {
		return getId();
	}

	@Override
	public String getDescription() {
		return getScalar("description");
	}

	@Override
	public String getStatus() {
		return getScalar("status");
	}

	@Override
	public String getAssignee() {
		return getScalar("assignee");
	}
}
