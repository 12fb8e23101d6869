package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A requirement folder above the requirements of the book.
 */
public class FolderData {

    /**
     * Every field is a wrapper or a text, so each stays null until a setter fills it.
     */
    private Long ancestorId;
    private Long folderId;
    private Long projectId;
    private String name;
    private String description;

    public Long getAncestorId() {
        return ancestorId;
    }

    public void setAncestorId(Long ancestorId) {
        this.ancestorId = ancestorId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
