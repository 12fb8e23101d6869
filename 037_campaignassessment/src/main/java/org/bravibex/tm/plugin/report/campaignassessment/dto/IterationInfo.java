/*
 * Immutable snapshot of one iteration: its id, reference, name, description, scheduled and actual
 * dates, its campaign and project ids, the project name and a bugtracker id. Every field is final
 * and is set only by the constructor; the class has getters and no setters.
 */
package org.bravibex.tm.plugin.report.campaignassessment.dto;

import java.util.Date;

public class IterationInfo {

    private final long id;

    private final String reference;

    private final String name;

    private final String description;

    private final Date scheduledStartDate;

    private final Date scheduledEndDate;

    private final Date actualStartDate;

    private final Date actualEndDate;

    private final long campaignId;

    private final long projectId;

    private final String projectName;

    /**
     * This id is boxed, unlike the primitive id, campaignId and projectId, so it is the only id
     * here that can be null.
     */
    private final Long bugtrackerId;

    /**
     * Arguments are positional. The Date arguments are stored as passed, not copied, so a caller
     * that later changes one also changes what the getters return.
     */
    public IterationInfo(long id, String reference, String name, String description, Date scheduledStartDate, Date scheduledEndDate, Date actualStartDate, Date actualEndDate, long campaignId, long projectId, String projectName, Long bugtrackerId) {
        this.id = id;
        this.reference = reference;
        this.name = name;
        this.description = description;
        this.scheduledStartDate = scheduledStartDate;
        this.scheduledEndDate = scheduledEndDate;
        this.actualStartDate = actualStartDate;
        this.actualEndDate = actualEndDate;
        this.campaignId = campaignId;
        this.projectId = projectId;
        this.projectName = projectName;
        this.bugtrackerId = bugtrackerId;
    }

    public long getId() {
        return id;
    }

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies it also modifies this
     * object.
     */
    public Date getScheduledStartDate() {
        return scheduledStartDate;
    }

    public Date getScheduledEndDate() {
        return scheduledEndDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public Long getBugtrackerId() {
        return bugtrackerId;
    }


}
