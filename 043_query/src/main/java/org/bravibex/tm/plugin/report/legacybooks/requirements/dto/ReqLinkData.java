package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A link from a requirement version to another, with the roles of its link type.
 */
public class ReqLinkData {

    private Long reqVersionId;
    /**
     * A Boolean has three states; null means it was never set, and unboxing it then throws
     * NullPointerException.
     */
    private Boolean linkDirection;
    private String role1;
    private String role2;
    /**
     * The project and requirement name are held as text, not as ids.
     */
    private String project;
    private String name;
    /**
     * Boxed, so it is null until set; reading it as an int throws when null.
     */
    private Integer versionNumber;

    public Long getReqVersionId() {
        return reqVersionId;
    }

    public void setReqVersionId(Long reqVersionId) {
        this.reqVersionId = reqVersionId;
    }

    public Boolean getLinkDirection() {
        return linkDirection;
    }

    public void setLinkDirection(Boolean linkDirection) {
        this.linkDirection = linkDirection;
    }

    public String getRole1() {
        return role1;
    }

    public void setRole1(String role1) {
        this.role1 = role1;
    }

    public String getRole2() {
        return role2;
    }

    public void setRole2(String role2) {
        this.role2 = role2;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }
}
