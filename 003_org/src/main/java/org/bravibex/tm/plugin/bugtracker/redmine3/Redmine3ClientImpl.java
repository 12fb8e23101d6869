/*
 * Implements Redmine3Client by wrapping each request in a small operation object built around one
 * Redmine3ExtendedManager and running it through doInCatchBlock. doInCatchBlock logs any failure
 * and converts it into a plugin exception through ExceptionHandler. init creates the manager from
 * basic or token credentials, so it must run before every other method. The bean is
 * prototype-scoped, so each instance keeps its own connection. A few methods work only on an
 * already-loaded ExtendedProject, filling ids or checking the assignee without a further request.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import com.taskadapter.redmineapi.NotAuthorizedException;
import com.taskadapter.redmineapi.RedmineAuthenticationException;
import com.taskadapter.redmineapi.bean.Attachment;
import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Function;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3IssueNotFound;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3ProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3UploadFailed;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.CreateIssue;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.FindProjectKeyByName;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.FindProjects;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.ForwardAttachments;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetCategoryForProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetExtendedTrackerForProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetExtendedTrackersByIds;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetIssue;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetIssues;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetMinimalUser;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetPriorities;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetProjectForCreateById;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetProjectForCreateByKey;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetRolePermissions;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetVersionForProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.GetWorkflowForRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.ProjectMembershipFetcher;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.Redmine3RestClientOperation;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.SearchAssignableUsers;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.SearchPossibleReporter;
import org.bravibex.tm.plugin.bugtracker.redmine3.operations.UploadAttachment;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.FieldNameTranslator;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;
import org.bravibex.tm.service.spi.BugTrackerConnector;

@Component
@Scope("prototype")
public class Redmine3ClientImpl implements Redmine3Client {

	/**
	 * The logger is registered under BugTrackerConnector's name, so this class's messages appear
	 * in that logger's category.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(BugTrackerConnector.class);

	private static final String LOG_HEADER = "Redmine REST client : ";

	private static final String AN_ERROR_OCCURED = "an error occured during operation : ";

	private final ExceptionHandler exceptionHandler;

	private final FieldNameTranslator translator;

	/**
	 * Assigned only by init. Until then it is null, and every operation built earlier receives
	 * that null.
	 */
	private Redmine3ExtendedManager manager;

	/**
	 * When set, this function builds the membership operation for a project key in place of a
	 * plain ProjectMembershipFetcher.
	 */
	private Function<String, ProjectMembershipFetcher> searchMembersFactory;

	public Redmine3ClientImpl(ExceptionHandler exceptionHandler, FieldNameTranslator translator) {
		this.exceptionHandler = exceptionHandler;
		this.translator = translator;
	}

	@Override
	public void init(final BugTracker bugTracker, final Credentials credentials, BaseCommunicatorFactory baseCommunicatorFactory) {
		// Each branch casts the credentials to the subtype that matches the declared protocol. An
		// unknown protocol raises UnsupportedAuthenticationModeException carrying the protocol's
		// name.
		if (AuthenticationProtocol.BASIC_AUTH.equals(credentials.getImplementedProtocol())) {
			initBasicAuthentication(bugTracker, credentials, baseCommunicatorFactory);
		} else if (AuthenticationProtocol.TOKEN_AUTH.equals(credentials.getImplementedProtocol())) {
			initTokenAuthentication(bugTracker, credentials, baseCommunicatorFactory);
		} else {
			throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().name());
		}
	}

	@Override
	public Iterable<User> searchAssignableUsers(final String projectKey, final String namePrefix) {
		// Memberships are loaded through their own doInCatchBlock call first. A failure there is
		// logged and converted under the membership operation's name, and the search never runs.
		List<Membership> members= getMembersForProject(projectKey);
		SearchAssignableUsers operation = new SearchAssignableUsers(manager, namePrefix, members);
		return doInCatchBlock(operation);
	}

	@Override
	public Iterable<User> searchPossibleReporter(final String projectKey, final String userId) {
		List<Membership> members= getMembersForProject(projectKey);
		SearchPossibleReporter operation = new SearchPossibleReporter(manager, userId, members);
		return doInCatchBlock(operation);
	}

	@Override
	public Iterable<IssuePriority> getAllPriorities() {
		GetPriorities operation = new GetPriorities(manager);
		return doInCatchBlock(operation);
	}

	@Override
	public Issue getIssue(final String issueKey) {
		GetIssue operation = new GetIssue(manager, issueKey);
		return doInCatchBlock(operation);
	}

	@Override
	public Issue createIssue(final Issue inputIssue) {
		CreateIssue operation = new CreateIssue(manager, inputIssue);
		return doInCatchBlock(operation);
	}

	@Override
	public Project findProjectForCreateByKey(final String projectKey) {
		// The operation also receives this client, so it can reach the other methods of this class
		// while it resolves the project.
		GetProjectForCreateByKey operation = new GetProjectForCreateByKey(manager, projectKey, this);
		return doInCatchBlock(operation);
	}

	@Override
	public Project findProjectForCreateById(final Integer id) {
		GetProjectForCreateById operation = new GetProjectForCreateById(manager, id, this);
		return doInCatchBlock(operation);
	}

	@Override
	public void forwardAttachments(final String issueKey, final Collection<Attachment> attachments) {
		ForwardAttachments operation = new ForwardAttachments(manager, issueKey, attachments);
		// doInCatchBlock is still used for its error handling; the void operation's result is
		// discarded.
		doInCatchBlock(operation);
	}

	@Override
	public List<Issue> getIssues(final List<String> issueKeys) {
		// The translator's two subject texts are handed to GetIssues together with the keys, so
		// the operation can use them for the issues it builds.
		GetIssues operation = new GetIssues(manager, issueKeys, translator.getFakeIssueSubject(), translator.getNotAuthorizedIssueSubject());
		return doInCatchBlock(operation);
	}

	@Override
	public String findProjectKeyByName(final String projectName) {
		FindProjectKeyByName operation = new FindProjectKeyByName(manager, projectName);
		return doInCatchBlock(operation);
	}

	@Override
	public List<Project> findProjects(Set<String> projectPaths) {
		FindProjects  operation = new FindProjects(manager, projectPaths);
		return doInCatchBlock(operation);
	}

	@Override
	public List<Membership> getMembersForProject(String projectKey) {
		// A configured factory decides which operation fetches members for the key. Without one, a
		// new ProjectMembershipFetcher is used.
		if(searchMembersFactory != null) {
			return doInCatchBlock(searchMembersFactory.apply(projectKey));
		}
		ProjectMembershipFetcher operation = new ProjectMembershipFetcher(manager, projectKey);
		return doInCatchBlock(operation);
	}

	@Override
	public ExtendedWorkflows getWorkflowForRole(final String roleId) {
		GetWorkflowForRole operation = new GetWorkflowForRole(manager, roleId);
		return doInCatchBlock(operation);
	}

	@Override
	public ExtendedRole getRolePermissions(final Role role) {
		GetRolePermissions operation = new GetRolePermissions(manager, role);
		return doInCatchBlock(operation);
	}

	@Override
	public Attachment uploadAttachment(final String fileName, final InputStream in) {
		UploadAttachment operation = new UploadAttachment(manager, fileName, in);
		return doInCatchBlock(operation);
	}

	/**
	 * Despite the name, it only logs the message and returns the exception, keeping the cause on
	 * it; callers do the throwing. The cause itself is not passed to the logger.
	 */
	private BugTrackerLocalException logAndThrowLocalException(final String message, final Exception cause) {
		LOGGER.error(message);
		return new BugTrackerLocalException(message, cause);
	}

	/**
	 * Runs an operation and turns each expected failure into the matching ExceptionHandler result,
	 * which is then thrown. The type parameter lets one method serve every operation's return
	 * type. The specific catch clauses must stay above the final catch of Exception, because Java
	 * rejects a subclass clause placed after its superclass.
	 */
	private <ANY> ANY doInCatchBlock(final Redmine3RestClientOperation<? extends ANY> operation) {
		try {
			return operation.doIt();
		} catch (Redmine3ProjectNotFound ex) {
			// The exception's message supplies the project identification that completes this log
			// line.
			LOGGER.error(LOG_HEADER + "project identified by " + ex.getMessage(), ex);
			throw exceptionHandler.projectNotFound(ex);
		} catch (NotAuthorizedException ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.notAuthorizedException(ex);
		} catch (RedmineAuthenticationException ex) {
			throw exceptionHandler.redmineAuthenticationException(ex);
		} catch (NumberFormatException ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.numberConversionFailure(ex);
		} catch (Redmine3UploadFailed ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.genericError(ex, "Upload failed");
		} catch (Redmine3IssueNotFound ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.issueNotFound(ex);
		} catch (Exception ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.genericError(ex);
		}
	}

	@Override
	public int getMinimalUserId() {
		return doInCatchBlock(new GetMinimalUser(manager));
	}

	/**
	 * Uses the trackers of the {@link ExtendedProject} to find the ID of the CustomFields
	 *
	 * @param inputIssue th Issue created with the CustomFields that lack of ID
	 * @param project    the extended Redmine Project referenced by the Issue given in 1st param
	 */
	@Override
	public void insertIdForCustomFields(final Issue inputIssue, ExtendedProject project) {
		// Flattening the custom fields of all the project's trackers lets each name lookup search
		// every tracker at once.
		List<ExtendedCustomField> trackerCufs = project.getExtendedTrackers().stream().flatMap(t -> t.getCustomFields().stream()).toList();
		for (CustomField c : inputIssue.getCustomFields()) {
			String cufToFind = c.getName();
			// Names are compared exactly. If several trackers define a field with the same name,
			// findAny may pick any of their ids. If no field matches, getAsInt throws
			// NoSuchElementException, which escapes without passing through doInCatchBlock.
			OptionalInt id = trackerCufs.stream().filter(customField -> customField.getName().equals(cufToFind)).mapToInt(CustomField::getId).findAny();
			c.setId(id.getAsInt());
		}
	}

	@Override
	public void insertIdForAssignee(final Issue inputIssue, ExtendedProject project) {

			// The search uses an empty name prefix and the project's members that are already
			// loaded, so no separate membership request is made.
			SearchAssignableUsers operation = new SearchAssignableUsers(manager, "", project.getMembers() );
			User assigne = inputIssue.getAssignee();

			// An assignee whose first name is empty counts as no assignee, and the search is
			// skipped.
			if (assigne != null && !"".equals(assigne.getFirstName())) {
				List<User> users = doInCatchBlock(operation);
				Map<String, Integer> map = mapUserFullNameToId(users);
				// The lookup is by full name. If no user matches, map.get returns null and
				// unboxing it to int throws NullPointerException.
				int id = map.get(assigne.getFullName());
				assigne.setId(id);
			}

	}

	private Map<String, Integer> mapUserFullNameToId(final List<User> users) {
		Map<String, Integer> map = new HashMap<>(users.size());
		for (User u : users) {
			// When two users share a full name, the later one in the list overwrites the earlier
			// one. For example, users 5 and 9 both named "Ann Lee" map to 9.
			map.put(u.getFullName(), u.getId());
		}
		return map;
	}

	/**
	 * Loads and returns the extended trackers of the given project
	 */
	@Override
	public List<ExtendedTracker> getExtendedTrackersForProject(Project project) {
		GetExtendedTrackerForProject operation = new GetExtendedTrackerForProject(manager, project);
		return doInCatchBlock(operation);
	}

	@Override
	public List<ExtendedTracker> getExtendedTrackers(List<Integer> trackerIds) {
		GetExtendedTrackersByIds operation = new GetExtendedTrackersByIds(manager, trackerIds);
		return doInCatchBlock(operation);
	}


	@Override
	public List<Version> getVersionForProject(Project project) {
		GetVersionForProject operation = new GetVersionForProject(manager, project);
		return doInCatchBlock(operation);
	}
	@Override
	public List<IssueCategory> getCategoryForProject(Project project) {
		GetCategoryForProject operation = new GetCategoryForProject(manager, project);
		return doInCatchBlock(operation);
	}


	@Override
	public void verifyAssigneeAssignable(Issue inputIssue, ExtendedProject project) {
		User assignee = inputIssue.getAssignee();
		// There is nothing to verify without an assignee or with an empty first name.
		if(assignee == null || assignee.getFirstName().isEmpty()){
			return;
		}
		// Memberships without a user are skipped. The assignee passes only if some member's full
		// name is exactly equal to the assignee's.
		boolean assignable = project.getMembers()
			.stream()
			.map(Membership::getUser)
			.filter(Objects::nonNull)
			.anyMatch(user -> user.getFullName().equals(assignee.getFullName()));
		if(!assignable){
			// A fresh, message-less Exception is passed only to fill the handler's cause argument.
			throw exceptionHandler.userNotAssignable(new Exception());
		}
	}

	private void initBasicAuthentication(BugTracker bugTracker, Credentials credentials, BaseCommunicatorFactory baseCommunicatorFactory){
		// init sends only BASIC_AUTH credentials here and relies on them being
		// BasicAuthenticationCredentials. Any other type would throw ClassCastException.
		BasicAuthenticationCredentials basicAuthCredentials = (BasicAuthenticationCredentials) credentials;
		try {
			// An IllegalArgumentException from the manager's constructor is reported as an invalid
			// URL. A successful call replaces any manager set by an earlier init.
			manager = new Redmine3ExtendedManager(bugTracker.getUrl(),
				basicAuthCredentials.getUsername(), String.valueOf(basicAuthCredentials.getPassword()),
				baseCommunicatorFactory);
		} catch (IllegalArgumentException ex) {
			logAndThrowLocalExceptionForAuthentication(bugTracker.getUrl(), ex);
		}
	}

	private void initTokenAuthentication(BugTracker bugTracker, Credentials credentials, BaseCommunicatorFactory baseCommunicatorFactory){
		TokenAuthCredentials tokenAuthCredentials = (TokenAuthCredentials) credentials;
		try{
			// A token rejected by the constructor with IllegalArgumentException is also reported
			// as an invalid URL, because both init paths share the same handler.
			manager= new Redmine3ExtendedManager(bugTracker.getUrl(), tokenAuthCredentials.getToken(), baseCommunicatorFactory);
		} catch (IllegalArgumentException ex){
			logAndThrowLocalExceptionForAuthentication(bugTracker.getUrl(), ex);
		}
	}

	private void logAndThrowLocalExceptionForAuthentication(String url, Exception exception){
		// The URL is formatted into the message. For example, "x" gives "Redmine REST client : url
		// x is invalid", which is both logged and used for the thrown BugTrackerLocalException.
		throw logAndThrowLocalException(LOG_HEADER + "url %s is invalid".formatted(url), exception);
	}
}
