package org.bravibex.tm.plugin.zalmetec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Report about the data found in a remote system. For Jira : have we found new issues ? issues to update ?
 */
public class PreFetchReport {
	List<String> jiraIssueToCreate = new ArrayList<>();
	List<String> jiraIssueToUpdate = new ArrayList<>();
	List<String> jiraSprintToCreate = new ArrayList<>();
}
