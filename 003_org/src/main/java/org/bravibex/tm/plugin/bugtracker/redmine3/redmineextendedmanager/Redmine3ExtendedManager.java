package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager;

import com.taskadapter.redmineapi.NotFoundException;
import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.RedmineManager;
import com.taskadapter.redmineapi.RedmineOptions;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Role;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.internal.ExtendedTransport;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.internal.ExtendedURIConfigurator;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;

/**
 * Class that adds features to the RedmineManager class for use by the Squash plugin
 *
 * */
public class Redmine3ExtendedManager extends RedmineManager {

	/**
	 * Every extended query below goes through this transport instead of the inherited one, so it
	 * must carry the same URI and credentials as the parent manager.
	 */
	private final ExtendedTransport extendedTransport;

	/**
	 * Uses username and password to authenticate connections straight to redmine
	 * @param uri
	 * @param login
	 * @param password
	 * @param baseCommunicatorFactory
	 */
	public Redmine3ExtendedManager(final String uri, final String login, final String password, BaseCommunicatorFactory baseCommunicatorFactory) {
		super(uri, login, password, RedmineOptions.simpleOptions());
		// The configurator gets no API key here; authentication comes from the credentials set on
		// the next line.
		this.extendedTransport = new ExtendedTransport(new ExtendedURIConfigurator(uri,null), baseCommunicatorFactory);
		this.extendedTransport.setCredentials(login, password);
	}

	/**
	 * Uses token to authenticate connection to Redmine
	 * @param uri the base URI for the issue tracker
	 * @param token the API token used for authentication
	 * @param baseCommunicatorFactory  basic factory utility
	 */
	public Redmine3ExtendedManager(final String uri, final String token, BaseCommunicatorFactory baseCommunicatorFactory) {
		// No credentials are set on the extended transport in this constructor: the configurator
		// sends the token as the API key of the extended queries.
		super(uri,token,RedmineOptions.simpleOptions());
		this.extendedTransport = new ExtendedTransport(new ExtendedURIConfigurator(uri, token), baseCommunicatorFactory);
	}

	/**
	 * Gets a list of ExtendedCustomFields to be stored in an ExtendedTracker
	 * @return List of ExtendedCustomFields
	 */
	public List<ExtendedCustomField> getCustomField() throws RedmineException {
		return extendedTransport.getObjectsList(ExtendedCustomField.class);
	}


	/**
	 * Gets a list of ExtendedTrackers associated with this Redmine instance
	 * @return the trackers
	 */
	public List<ExtendedTracker> getExtendedTracker() throws RedmineException {
		return extendedTransport.getObjectsList(ExtendedTracker.class);
	}

	/**
	 * Gets a list of Roles associated with this instance
	 * @return the list of ExtendedRole
	 */
	public List<ExtendedRole> getExtendedRoles() throws RedmineException{
		return extendedTransport.getObjectsList(ExtendedRole.class);

	}

	/**
	 * Gets an ExtendedRole object (including assignable field)
	 * @param role
	 * @return ExtendedRole object
	 */
	public ExtendedRole getExtendedRole(final Role role)throws RedmineException{
		return extendedTransport.getObject(ExtendedRole.class,role.getId());
	}

	/**
	 * Gets the issue categories of the given project through the extended transport
	 */
	@Override
	public List<IssueCategory> getCategories(int projectID) throws RedmineException {
		// The project id becomes the parent key of the child-entry path, so categories are fetched
		// per project rather than globally.
		return extendedTransport.getChildEntries(Project.class, Integer.toString(projectID), IssueCategory.class);
	}

	@Override
	public List<Membership> getMemberships(String project) throws RedmineException {
		// The project string may be either a numeric id or a textual identifier; both are accepted
		// as the parent key.
		return extendedTransport.getChildEntries(Project.class, project, Membership.class);
	}

	@Override
	public List<Membership> getMemberships(Project project) throws RedmineException {
		return getMemberships(getProjectKey(project));
	}

	private String getProjectKey(Project p) {
		// A numeric id is preferred when present; the identifier is used only when the id is null.
		return p.getId() != null ? p.getId().toString() : p.getIdentifier();
	}

	/**
	 * Gets the ExtendedTrackers of the given ids, in the order Redmine lists them
	 * @param trackerIds the ids
	 * @return the trackers
	 */
	public List<ExtendedTracker> getExtendedTracker(final List<Integer> trackerIds) throws RedmineException {
		return getExtendedTracker().stream().filter(tracker -> trackerIds.contains(tracker.getId())).toList();
	}

	/**
	 * Gets the id of the user whose credentials this manager uses
	 * @return the user id
	 */
	public int getMinimalUserId() throws RedmineException {
		return getCurrentUser().getId();
	}

	/**
	 * Gets the key (identifier) of the project of the given name
	 * @param projectName the name
	 * @return the key
	 * @throws NotFoundException when no project has this name
	 */
	public String getProjectKeyByName(final String projectName) throws RedmineException {
		return getProjects().stream()
			.filter(project -> projectName.equals(project.getName()))
			.map(Project::getIdentifier)
			.findFirst()
			.orElseThrow(() -> new NotFoundException("Project " + projectName + " not found"));
	}

	/**
	 * Gets the workflow of a role: for each tracker, its rules on the fields
	 * @param roleId the role id
	 * @return the workflow
	 */
	public ExtendedWorkflows getWorkflowForRole(final String roleId) throws RedmineException {
		return extendedTransport.getWorkflowForRole(roleId);
	}

}
