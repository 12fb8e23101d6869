package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A node of a test-case book: a folder (folder 1) or a test case, with its path (chain), the ids of its ancestors (nodeIds, root first) and, for a test case, its steps, custom fields, parameters, datasets and linked requirements.
 */
public class TestCaseBean {

    /**
     * Holds the finder's concatenation ("A=Sep=,B=Sep=") until bindAll rewrites it in place as "A
     * > B". It must not be null when bindAll runs.
     */
    private String chain;
    private Long id;
    /**
     * Per the class comment, 1 marks a folder. It is boxed, so reading it as an int throws when it
     * is null.
     */
    private Integer folder;
    private String name;
    private Integer level;
    private String importance;
    private String nature;
    private String type;
    private String natureType;
    private String typeType;
    private String status;
    private Integer executionMode;
    private String prerequisites;
    private String reference;
    /**
     * The getter returns the stored Date itself, so a caller that changes it changes this bean;
     * the same holds for lastModifiedOn.
     */
    private Date createdOn;
    private String createdBy;
    private Date lastModifiedOn;
    private String lastModifiedBy;
    private String description;
    private Integer attachments;
    private String sortingKey;
    private String milestones;
    /**
     * Ancestor ids in the same concatenated form, root first. bindAll parses the first element
     * with Long.valueOf, so that element must be numeric and the string must end with the
     * separator.
     */
    private String nodeIds;
    private String script;
    private Integer allowAutomationWorkflow;
    private String automatable;
    private String requestStatus;
    private Integer automationPriority;
    /**
     * A primitive, so it is false until set.
     */
    private boolean printSteps;
    /**
     * The lists start empty. The bind methods replace them with a list from a grouping map, or
     * with a fresh empty list, so they stay non-null unless a setter is given null.
     */
    private List<TestCaseStepsBean> steps = new ArrayList<>();
    private List<CufBean> cufs = new ArrayList<>();
    private List<Parameter> parameters = new ArrayList<>();
    private List<Dataset> datasets = new ArrayList<>();
    private List<LinkedRequirementsBean> linkedRequirements = new ArrayList<>();

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFolder() {
        return folder;
    }

    public void setFolder(Integer folder) {
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNatureType() {
        return natureType;
    }

    public void setNatureType(String natureType) {
        this.natureType = natureType;
    }

    public String getTypeType() {
        return typeType;
    }

    public void setTypeType(String typeType) {
        this.typeType = typeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getExecutionMode() {
        return executionMode;
    }

    public void setExecutionMode(Integer executionMode) {
        this.executionMode = executionMode;
    }

    public String getPrerequisites() {
        return prerequisites;
    }

    public void setPrerequisites(String prerequisites) {
        this.prerequisites = prerequisites;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAttachments() {
        return attachments;
    }

    public void setAttachments(Integer attachments) {
        this.attachments = attachments;
    }

    public String getSortingKey() {
        return sortingKey;
    }

    public void setSortingKey(String sortingKey) {
        this.sortingKey = sortingKey;
    }

    public String getMilestones() {
        return milestones;
    }

    public void setMilestones(String milestones) {
        this.milestones = milestones;
    }

    public String getNodeIds() {
        return nodeIds;
    }

    public void setNodeIds(String nodeIds) {
        this.nodeIds = nodeIds;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public Integer getAllowAutomationWorkflow() {
        return allowAutomationWorkflow;
    }

    public void setAllowAutomationWorkflow(Integer allowAutomationWorkflow) {
        this.allowAutomationWorkflow = allowAutomationWorkflow;
    }

    public String getAutomatable() {
        return automatable;
    }

    public void setAutomatable(String automatable) {
        this.automatable = automatable;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public Integer getAutomationPriority() {
        return automationPriority;
    }

    public void setAutomationPriority(Integer automationPriority) {
        this.automationPriority = automationPriority;
    }

    public boolean isPrintSteps() {
        return printSteps;
    }

    public void setPrintSteps(boolean printSteps) {
        this.printSteps = printSteps;
    }

    public List<TestCaseStepsBean> getSteps() {
        return steps;
    }

    /**
     * Stores the given list itself, not a copy. The list from bindCuf's grouping belongs to this
     * test case alone.
     */
    public void setSteps(List<TestCaseStepsBean> steps) {
        this.steps = steps;
    }

    public List<CufBean> getCufs() {
        return cufs;
    }

    public void setCufs(List<CufBean> cufs) {
        this.cufs = cufs;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public List<Dataset> getDatasets() {
        return datasets;
    }

    public void setDatasets(List<Dataset> datasets) {
        this.datasets = datasets;
    }

    public List<LinkedRequirementsBean> getLinkedRequirements() {
        return linkedRequirements;
    }

    public void setLinkedRequirements(List<LinkedRequirementsBean> linkedRequirements) {
        this.linkedRequirements = linkedRequirements;
    }
}
