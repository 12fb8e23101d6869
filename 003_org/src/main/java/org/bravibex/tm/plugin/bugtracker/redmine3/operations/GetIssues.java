package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.NotAuthorizedException;
import com.taskadapter.redmineapi.NotFoundException;
import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

/**
 * Loads several issues in key order, replacing missing or forbidden ones with placeholder issues
 * so the result keeps one entry per numeric key.
 */
public class GetIssues extends Redmine3RestClientOperation<List<Issue>>{
	private final List<String> issueKeys;
	private final String fakeIssueSubject;
	private final String notAuthorizedIssueSubject;
	private static final Logger logger = LoggerFactory.getLogger(GetIssues.class);

	public GetIssues(final Redmine3ExtendedManager manager, final List<String> issueKeys, final String fakeIssueSubject, final String notAuthorizedIssueSubject
	) {
		super(manager);
		this.issueKeys = issueKeys;
		this.fakeIssueSubject = fakeIssueSubject;
		this.notAuthorizedIssueSubject = notAuthorizedIssueSubject;
	}

	//Fake issues are here to keep Squash synced with Redmine when an issue is deleted or if Squash cant get informations on the issue
	@Override
	public List<Issue> doIt() throws RedmineException {
		// Sized for the best case; skipped keys make the list shorter than the key list.
		List<Issue> issues = new ArrayList<>(issueKeys.size());
		for (String issueKey : issueKeys) {
			try {
				int id = Integer.parseInt(issueKey);
				try {
					// Other RedmineExceptions are not caught and abort the whole batch.
					issues.add(manager.getIssueById(id));
				} catch (NotFoundException e) { // Looks like the corresponding issues have been deleted from Redmine
					issues.add(buildFakeIssue(id, fakeIssueSubject));
				}	catch (NotAuthorizedException e) { // Redmine cant authorize to get this issue
					issues.add(buildFakeIssue(id, notAuthorizedIssueSubject));
				}
			}	catch (NumberFormatException nfe) { // non-numeric keys are logged and skipped
				logger.error("The issue key : " + issueKey + " is not a number and is not coming from Redmine", nfe);
			}
		}
		return issues;
	}

	//Create a fake issue to keep Squash synced with Redmine when an issue is deleted or if Squash cant get information on the issue
	private Issue buildFakeIssue(final int id, final String subject) {
		// Tracker and project are set to empty objects so callers reading them do not get null;
		// only id and subject are meaningful.
		Issue fakeIssue = new Issue();
		fakeIssue.setTracker(new Tracker());
		fakeIssue.setId(id);
		fakeIssue.setProject(new Project());
		fakeIssue.setSubject(subject);

		return fakeIssue;
	}

}
