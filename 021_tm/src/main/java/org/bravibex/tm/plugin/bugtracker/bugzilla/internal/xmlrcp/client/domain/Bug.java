package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.List;

/**
 * A Bugzilla bug: the fields that Bug.create takes and Bug.get gives back, its description (the first comment) and
 * the values of its custom fields.
 */
public class Bug {

	/** what Bug.get is asked to answer with: what the client reads of a bug */
	private static final List<String> INCLUDE_FIELDS_IN_GET_BUG_COMMAND = List.of("id", "assigned_to", "component",
		"platform", "op_sys", "priority", "product", "creator", "severity", "status", "summary", "target_milestone",
		"version");

	/** what Bug.comments is asked to answer with: the text of the comments */
	private static final List<String> INCLUDE_FIELDS_IN_GET_BUG_COMMENT_COMMAND = List.of("text");

	/**
	 * An Integer, so it is null on a bug built without one.
	 */
	private Integer id;

	private Product product;

	private String component;

	private String summary;

	private String description;

	private String version;

	private String milestone;

	private String severity;

	private String priority;

	private String os;

	private String hardware;

	private String status;

	private String assignee;

	private String reporter;

	/**
	 * Null until set: there is no default empty list.
	 */
	private List<BugzillaField> customFields;

	/**
	 * Every field stays null until a setter fills it.
	 */
	public Bug() {
	}

	/**
	 * The other fields stay null; customFields too, not an empty list.
	 */
	public Bug(Product product, String summary, Integer id) {
		this.product = product;
		this.summary = summary;
		this.id = id;
	}

	/**
	 * Callers get the shared List.of list, which is unmodifiable: adding to it throws
	 * UnsupportedOperationException.
	 */
	public static List<String> getIncludeFieldsInGetBugCommand() {
		return INCLUDE_FIELDS_IN_GET_BUG_COMMAND;
	}

	/**
	 * The same shared, unmodifiable list on every call.
	 */
	public static List<String> getIncludeFieldsInGetBugCommentCommand() {
		return INCLUDE_FIELDS_IN_GET_BUG_COMMENT_COMMAND;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMilestone() {
		return milestone;
	}

	public void setMilestone(String milestone) {
		this.milestone = milestone;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getHardware() {
		return hardware;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public List<BugzillaField> getCustomFields() {
		return customFields;
	}

	public void setCustomFields(List<BugzillaField> customFields) {
		this.customFields = customFields;
	}
}
