package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A requirement above or below another in the requirement hierarchy.
 */
public class AttachReq {

    private Long reqId;
    private Long linkreqId;
    private String reference;
    private String name;
    private String milestones;
    private String criticality;
    /**
     * isParent and depth are wrappers, so they stay null until set. Readers must allow for null
     * instead of false or 0.
     */
    private Boolean isParent;
    private Integer depth;

    public Long getReqId() {
        return reqId;
    }

    public void setReqId(Long reqId) {
        this.reqId = reqId;
    }

    public Long getLinkreqId() {
        return linkreqId;
    }

    public void setLinkreqId(Long linkreqId) {
        this.linkreqId = linkreqId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMilestones() {
        return milestones;
    }

    public void setMilestones(String milestones) {
        this.milestones = milestones;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public Integer getDepth() {
        return depth;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }
}
