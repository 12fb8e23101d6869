package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.internal;

import com.taskadapter.redmineapi.RedmineInternalError;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.internal.URIConfigurator;

import java.net.URI;
import java.util.Map;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;

/**
 * The URIs of the calls of {@link ExtendedTransport}, on the Redmine at the host URI, with the API key as parameter
 * {@code key} where there is one: {@code custom_fields.json}, {@code trackers.json}, {@code roles[/id].json},
 * {@code projects/{id}/memberships|issue_categories.json} and {@code workflows/{role id}.json}, the workflow of one
 * role (a call that Redmine serves with the extension that this connector relies on).
 */
public class ExtendedURIConfigurator {

	/**
	 * A class gives both the parent and the child part of a path: Project and Membership with id 7
	 * give projects/7/memberships.json. Project is only a parent here; ExtendedTransport has no
	 * parser for it.
	 */
	private static final Map<Class<?>, String> URLS = Map.of(
		ExtendedCustomField.class, "custom_fields",
		ExtendedTracker.class, "trackers",
		ExtendedRole.class, "roles",
		Project.class, "projects",
		Membership.class, "memberships",
		IssueCategory.class, "issue_categories");

	private final URIConfigurator configurator;

	public ExtendedURIConfigurator(String host, String apiAccessKey) {
		this.configurator = new URIConfigurator(host, apiAccessKey);
	}

	public URI getObjectsURI(Class<?> objectClass) {
		return configurator.createURI(prefix(objectClass) + ".json");
	}

	public URI getObjectURI(Class<?> objectClass, String id) {
		return configurator.createURI(prefix(objectClass) + "/" + id + ".json");
	}

	public URI getChildObjectsURI(Class<?> parentClass, String parentId, Class<?> childClass) {
		return configurator.createURI(prefix(parentClass) + "/" + parentId + "/" + prefix(childClass) + ".json");
	}

	public URI getWorkflowURI(String roleId) {
		// A workflow is not tied to a class, so its URI is built without prefix.
		return configurator.createURI("workflows/" + roleId + ".json");
	}

	private static String prefix(Class<?> objectClass) {
		String prefix = URLS.get(objectClass);
		if (prefix == null) {
			// An unlisted class is a programming error, not a bad response, and is thrown as
			// RedmineInternalError.
			throw new RedmineInternalError("Unsupported item class " + objectClass.getCanonicalName());
		}
		return prefix;
	}
}
