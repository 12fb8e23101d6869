/*
 * Holds a sprint's id, state, name, start date and completion date, plus a folder id and a list of
 * remote issue DTOs. JiraSprintParser does not fill the folder id or the issue list. State can be
 * set from the enum directly, or from a raw string that is upper-cased and looked up in
 * JiraSprintState, and an unknown string is rejected with an exception.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.EnumUtils;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;

public class JiraSprint {

    private Long id;

    private JiraSprintState state;

    private String name;

    /**
     * Never set by JiraSprintParser; it stays null until a caller assigns it.
     */
    private Long squashFolderId;

    /**
     * Null when the JSON value was absent, blank or unparsable, as decided in
     * JiraSprintParser.parseDate.
     */
    private Date startDate;

    private Date completeDate;

    /** The issues of the sprint that a simulated synchronisation would import. */
    private List<RemoteJiraIssueDto> issues;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public JiraSprintState getState() {
        return state;
    }

    public void setState(JiraSprintState state) {
        this.state = state;
    }

    /**
     * A null state throws NullPointerException from toUpperCase before any lookup.
     */
    public void setState(String state) {
        // enum constants are upper case, the jira state may not be
        JiraSprintState sprintState = EnumUtils.getEnum(JiraSprintState.class, state.toUpperCase());
        // EnumUtils.getEnum returns null instead of throwing for an unknown name. For example,
        // "active" is looked up as ACTIVE, and this check fails if no such constant exists.
        if (sprintState == null) {
            throw new IllegalArgumentException("Programmatic error : cannot find state in Squash TM for jira state " + state);
        }
        setState(sprintState);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSquashFolderId() {
        return squashFolderId;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public void setSquashFolderId(Long squashFolderId) {
        this.squashFolderId = squashFolderId;
    }

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public List<RemoteJiraIssueDto> getIssues() {
		return issues;
	}

	public void setIssues(List<RemoteJiraIssueDto> issues) {
		this.issues = issues;
	}
}
