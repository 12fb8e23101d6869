package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

import java.util.ArrayList;
import java.util.List;
import org.bravibex.tm.service.internal.display.dto.AttachmentDto;

/**
 * A step of a test case: an action step (type S), or a call step (type C, whose id is the called test case), with its custom fields; its attachments and the requirements it verifies when the book prints them.
 */
public class TestCaseStepsBean {

    /**
     * For a call step (type C) this is the id of the called test case, not of a step.
     */
    private Long id;
    private String action;
    private String expectedResult;
    /**
     * bindCuf sets custom fields only when this is exactly "S". Any other value, null included,
     * leaves the cufs list as it was.
     */
    private String type;
    /**
     * bindCuf keeps steps in the order it is given and never sorts them by stepOrder, so the rows
     * must arrive ordered.
     */
    private Integer stepOrder;
    private String dataset;
    /**
     * The grouping key in bindCuf. A null value makes groupingBy throw NullPointerException.
     */
    private Long testCaseId;
    private Boolean delegateParameterValues;
    private List<CufBean> cufs = new ArrayList<>();
    private List<AttachmentDto> attachments = new ArrayList<>();
    private List<LinkedRequirementsBean> linkedRequirements = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStepOrder() {
        return stepOrder;
    }

    public void setStepOrder(Integer stepOrder) {
        this.stepOrder = stepOrder;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public Long getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Long testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Boolean getDelegateParameterValues() {
        return delegateParameterValues;
    }

    public void setDelegateParameterValues(Boolean delegateParameterValues) {
        this.delegateParameterValues = delegateParameterValues;
    }

    public List<CufBean> getCufs() {
        return cufs;
    }

    public void setCufs(List<CufBean> cufs) {
        this.cufs = cufs;
    }

    public List<AttachmentDto> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDto> attachments) {
        this.attachments = attachments;
    }

    public List<LinkedRequirementsBean> getLinkedRequirements() {
        return linkedRequirements;
    }

    public void setLinkedRequirements(List<LinkedRequirementsBean> linkedRequirements) {
        this.linkedRequirements = linkedRequirements;
    }
}
