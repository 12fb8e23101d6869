/*
 * Holds, as an immutable value, a project id, linked project paths, two String-keyed maps of
 * mappings and available labels, an authentication flag, a bug tracker and a display flag. The
 * no-argument constructor gives a blank page. Each with method returns a new page that differs in
 * one field, so pages are built by chaining calls such as new
 * ConfigurationPage().withProjectId(id).withBugTracker(dto). Lists and maps are stored by
 * reference, so changing a list or map after passing it in also changes what the page returns.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.configuration;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.service.internal.display.dto.BugTrackerDto;

public class ConfigurationPage {


	/**
	 * Null on a page built with the no-argument constructor until withProjectId supplies a value.
	 */
	private final Long projectId;
	private final List<String> linkedProjectPaths;
	private final Map<String, ProjectMappings> configuredMappings;
	private final Map<String, AvailableLabels> availableLabels;
	private final boolean authenticationRequired;
	private final BugTrackerDto bugTracker;
	/**
	 * Defaults to true on a blank page, the same default PersistedConfiguration uses when no
	 * display state is stored.
	 */
	private final boolean displayState;

	/**
	 * Blank page: every reference field is null, authentication is not required and the display
	 * state is true, so its getters may return null.
	 */
	public ConfigurationPage() {
		this.projectId = null;
		this.linkedProjectPaths = null;
		this.configuredMappings = null;
		this.availableLabels = null;
		this.authenticationRequired = false;
		this.bugTracker = null;
		this.displayState = true;
	}

	/**
	 * Assigns every argument as given, with no null checks or defensive copies.
	 */
	public ConfigurationPage(Long projectId, List<String> linkedProjectPaths,
							 Map<String, ProjectMappings> configuredMappings,
							 Map<String, AvailableLabels> availableLabels,
							 boolean authenticationRequired,
							 BugTrackerDto bugTracker,
							 boolean displayState) {
		this.projectId = projectId;
		this.linkedProjectPaths = linkedProjectPaths;
		this.configuredMappings = configuredMappings;
		this.availableLabels = availableLabels;
		this.authenticationRequired = authenticationRequired;
		this.bugTracker = bugTracker;
		this.displayState = displayState;
	}

	/**
	 * Like every with method here, passes the other six current fields unchanged into a new page
	 * and leaves this one as it was.
	 */
	public ConfigurationPage withProjectId(Long projectId) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withLinkedProjectPaths(List<String> linkedProjectPaths) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withMappings(Map<String, ProjectMappings> configuredMappings) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withAvailableLabels(Map<String, AvailableLabels> availableLabels) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withAuthenticationRequired(boolean authenticationRequired) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withBugTracker(BugTrackerDto bugTracker) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public ConfigurationPage withDisplayState(boolean displayState) {
		return new ConfigurationPage(projectId, linkedProjectPaths, configuredMappings, availableLabels, authenticationRequired, bugTracker, displayState);
	}

	public Long getProjectId() {
		return projectId;
	}

	public List<String> getLinkedProjectPaths() {
		return linkedProjectPaths;
	}

	public Map<String, ProjectMappings> getConfiguredMappings() {
		return configuredMappings;
	}

	public Map<String, AvailableLabels> getAvailableLabels() {
		return availableLabels;
	}

	public boolean isAuthenticationRequired() {
		return authenticationRequired;
	}

	public BugTrackerDto getBugTracker() {
		return bugTracker;
	}

	public boolean isDisplayState() {
		return displayState;
	}
	public static final class AvailableLabels {


		private final boolean projectAvailable;
		private final List<String> scopes;
		private final List<String> labels;

		public AvailableLabels(boolean projectAvailable, List<String> scopes, List<String> labels) {
			this.projectAvailable = projectAvailable;
			this.scopes = scopes;
			this.labels = labels;
		}

		public boolean isProjectAvailable() {
			return projectAvailable;
		}

		public List<String> getScopes() {
			return scopes;
		}

		public List<String> getLabels() {
			return labels;
		}

		/**
		 * Empty instance: projectAvailable is false and both lists are null rather than empty, so
		 * iterating them needs a null check first.
		 */
		public AvailableLabels() {
			this.projectAvailable = false;
			this.scopes = null;
			this.labels = null;
		}
	}
}
