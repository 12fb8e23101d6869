package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.Type;

/** One Xray item (issue) of the export, with what hangs on it; a row of the STG_ITEM staging table. */
public class ItemXrayDto extends AbstractGenericItem {

	/**
	 * The staging id; addPivotId builds the pivot id from it, so it must be set before that call.
	 */
	private Long id;
	private String project;
	private String link;
	private String description;
	private String summary;
	private String type;
	private String priority;
	private String status;
	private String created;
	private String reporter;
	private final List<String> labels = new ArrayList<>();
	/**
	 * Kept apart from labels: adding a label later does not change this joined text.
	 */
	private String label;
	private String pivotId;
	private String parentId;
	private String repositoryPath;
	private final List<CustomFieldXrayDto> customFields = new ArrayList<>();
	private final List<StepXrayDto> steps = new ArrayList<>();
	private final List<DatasetValueXrayDto> datasetValues = new ArrayList<>();
	private final List<LinkXrayDto> links = new ArrayList<>();
	private final List<StepXrayDto> incomingParameterizedCalls = new ArrayList<>();
	/**
	 * A LinkedHashMap, so entries come back in the order they were put.
	 */
	private final Map<String, String> associatedIssuesWithXrayKey = new LinkedHashMap<>();
	private final List<String> testPlanPivotIds = new ArrayList<>();

	public Type getNormalizedType() {
		return Type.ofXrayType(type);
	}

	/** The item's id in the pivot format: its type and its staging id. */
	public void addPivotId(Type normalizedType) {
		// For id 12 this is the type's constant name followed by "_12"; a null id gives the text
		// "_null".
		this.pivotId = normalizedType.name() + "_" + id;
	}

	public void addLabel(String label) {
		labels.add(label);
	}

	/** The labels joined by commas; no labels give an empty label. */
	public void setLabelFromLabels(List<String> labels) {
		// Joins the list passed in, not this item's labels field: ["smoke", "ui"] gives "smoke,
		// ui", and a null element gives "null".
		this.label = String.join(", ", labels);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getReporter() {
		return reporter;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public List<String> getLabels() {
		return labels;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPivotId() {
		return pivotId;
	}

	public void setPivotId(String pivotId) {
		this.pivotId = pivotId;
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * Stored in parentId and read back with getParentId.
	 */
	public void setParentPivotId(String parentId) {
		this.parentId = parentId;
	}

	public String getRepositoryPath() {
		return repositoryPath;
	}

	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	/**
	 * The collection getters hand out the live lists and map, which callers fill in place; they
	 * are final and never null.
	 */
	public List<CustomFieldXrayDto> getCustomFields() {
		return customFields;
	}

	public List<StepXrayDto> getSteps() {
		return steps;
	}

	public List<DatasetValueXrayDto> getDatasetValues() {
		return datasetValues;
	}

	public List<LinkXrayDto> getLinks() {
		return links;
	}

	public List<StepXrayDto> getIncomingParameterizedCalls() {
		return incomingParameterizedCalls;
	}

	public Map<String, String> getAssociatedIssuesWithXrayKey() {
		return associatedIssuesWithXrayKey;
	}

	public List<String> getTestPlanPivotIds() {
		return testPlanPivotIds;
	}
}
