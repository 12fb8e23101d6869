package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A project of the requirements of the book.
 */
public class ProjectData {

    /**
     * Boxed, so the id is null until set, not zero.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
