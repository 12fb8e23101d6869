package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permission;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.JiraClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.NumberConversionException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;

/**
 * The connector's conversions, both ways: Jira Cloud's entities into the report form's
 * ({@link JiraCloudToSquashEntityConverter}), the report form's issue and files into Jira's inputs
 * ({@link SquashToJiraCloudEntityConverter}). Prototype, as they are.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class CloudEntityConverter {

	/**
	 * The two directions are separate beans. This prototype only forwards to them, so each
	 * converter gets its own pair.
	 */
	@Inject
	private JiraCloudToSquashEntityConverter jiraToSquash;

	@Inject
	private SquashToJiraCloudEntityConverter squashToJira;

	/**
	 * Only the Jira-to-Squash half takes the client. Set it before any conversion that has to read
	 * Jira, because nothing here checks that it was set.
	 */
	public void setJiraClient(JiraClient client) {
		jiraToSquash.setJiraClient(client);
	}

	public AdvancedProject jira2SquashProject(CimProject jiraProject, Permission userPickerPermission) {
		return jiraToSquash.jira2SquashProject(jiraProject, userPickerPermission);
	}

	public AdvancedIssue jira2SquashIssue(Issue jiraIssue) {
		return jiraToSquash.jira2SquashIssue(jiraIssue);
	}

	public List<AdvancedIssue> jira2SquashIssues(Iterable<Issue> jiraIssues) {
		return jiraToSquash.jira2SquashIssues(jiraIssues);
	}

	/**
	 * The stub carries the scheme name and the descriptor's labels. It is built without a call to
	 * Jira.
	 */
	public AdvancedProject createReadOnlyProjectStub(String schemeName, BugTrackerInterfaceDescriptor descriptor) {
		return jiraToSquash.createReadOnlyProjectStub(schemeName, descriptor);
	}

	public FieldValue convertToUserCompositeFieldValue(Iterable<BasicUser> users) {
		return jiraToSquash.convertToUserCompositeFieldValue(users);
	}

	public FieldValue convertToEpicCompositeFieldValue(Iterable<? extends BasicEntity> entities, String typename) {
		return jiraToSquash.convertToEpicCompositeFieldValue(entities, typename);
	}

	/**
	 * issueTypeId is Jira's numeric id of the chosen type. A NumberConversionException from the
	 * converter reaches the caller unchanged.
	 */
	public IssueInput squash2jiraIssue(AdvancedIssue issue, long issueTypeId) throws NumberConversionException {
		return squashToJira.squash2jiraIssue(issue, issueTypeId);
	}

	/**
	 * Each host attachment becomes one Jira attachment input, in the collection that the converter
	 * returns.
	 */
	public Collection<AttachmentInput> convertToJiraAttachments(Collection<Attachment> attachments) {
		return squashToJira.convertToJiraAttachments(attachments);
	}
}
