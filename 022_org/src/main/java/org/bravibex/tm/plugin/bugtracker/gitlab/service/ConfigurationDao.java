/*
 * Stores each project's GitLab plugin settings through GenericProjectManagerService as a flat
 * string map under the key "gitlab-bugtracker" in CONFIGURING_WORKSPACE, and converts between that
 * map and PersistedConfiguration. Reads fall back to an empty configuration with the display state
 * on. Writes build the map with asRawMap, which serialises the Mappings for each project path as
 * JSON and the display flag as text. updateDisplayState reads, changes and writes that same stored
 * map.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.service;

import selsavan.com.fasterxml.jackson.core.type.TypeReference;
import selsavan.com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.tm.plugin.bugtracker.gitlab.GitLabConfigurablePlugin;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * Loads and saves the configuration and performs the translation between the format (internal opaque plain texte) and
 * the in-use format (structured POJO object)
 */
@Service
@Transactional
public class ConfigurationDao {


	private final GenericProjectManagerService projectManager;

	public ConfigurationDao(GenericProjectManagerService projectManager) {
		this.projectManager = projectManager;
	}

	/**
	 * A null or empty stored map means nothing was saved, so the default is returned without
	 * parsing; unreadable JSON raises BugTrackerLocalException with the IOException as its cause.
	 */
	public PersistedConfiguration loadOrGetDefaultConfiguration(Long projectId) {
		Map<String, String> rawConfiguration = getRawConfiguration(projectId);
		if (rawConfiguration != null && !rawConfiguration.isEmpty()) {
			try {
				return PersistedConfiguration.fromRawMap(rawConfiguration);
			} catch (IOException e) {
				throw new BugTrackerLocalException("Cannot load configuration for project " + projectId, e);
			}
		}
		return PersistedConfiguration.withDefaultConfiguration();
	}

	public void saveConfiguration(Long projectId, PersistedConfiguration persistedConfiguration) throws IOException {

		// The raw map is written only when at least one project path has a non-empty list;
		// otherwise null is passed, so the display state held by persistedConfiguration is not
		// written either.
		if (persistedConfiguration.hasConfiguredMappings()) {
			projectManager.setPluginConfiguration(projectId, GitLabConfigurablePlugin.CONFIGURING_WORKSPACE, "gitlab-bugtracker", persistedConfiguration.asRawMap());
		} else {
			// There are no labels mapped. Let's cleanup
			projectManager.setPluginConfiguration(projectId, GitLabConfigurablePlugin.CONFIGURING_WORKSPACE, "gitlab-bugtracker", null);
		}
	}

	private Map<String, String> getRawConfiguration(Long projectId) {
		return projectManager
			.getPluginConfigurationWithoutCheck(projectId, GitLabConfigurablePlugin.CONFIGURING_WORKSPACE, "gitlab-bugtracker");
	}

	public void updateDisplayState(long projectId, boolean newValue) {
		try {
			// Reloads the stored state so the mappings are kept; unlike saveConfiguration, this
			// always writes the raw map, even when no mappings are configured.
			PersistedConfiguration configuration = loadOrGetDefaultConfiguration(projectId);
			configuration.setDisplayState(newValue);
			projectManager.setPluginConfiguration(projectId, GitLabConfigurablePlugin.CONFIGURING_WORKSPACE, "gitlab-bugtracker", configuration.asRawMap());
		} catch (IOException ex) {
			throw new BugTrackerLocalException("Could not load configuration for project " + projectId, ex);
		}
	}

	public static final class PersistedConfiguration {


		private final static String MAPPINGS_KEY = "mappings";
		public static final String DISPLAY_STATE_KEY = "gitLabDisplayState";
		private final Map<String, Mappings> mappingsByProjectPath;

		private boolean displayState;

		/**
		 * Rejects null mappings with NullPointerException and copies the map shallowly: later
		 * changes to the caller's map are not seen, but the Mappings values are shared.
		 */
		public PersistedConfiguration(Map<String, Mappings> mappings, boolean displayState) {
			this.displayState = displayState;
			Objects.requireNonNull(mappings);
			this.mappingsByProjectPath = new HashMap<>(mappings);
		}

		public static PersistedConfiguration withDefaultConfiguration() {
			return new PersistedConfiguration(new HashMap<>(), true);
		}

		/**
		 * Returns the internal map itself, so entries put into it are counted by
		 * hasConfiguredMappings and written by asRawMap.
		 */
		public Map<String, Mappings> getMappings() {
			return mappingsByProjectPath;
		}

		public boolean isDisplayState() {
			return displayState;
		}

		public void setDisplayState(boolean displayState) {
			this.displayState = displayState;
		}

		/**
		 * True when any Mappings has a non-empty list: for {"a": empty(), "b": statusLabels ["x"]}
		 * the result is true, and an empty map gives false.
		 */
		public boolean hasConfiguredMappings() {
			return mappingsByProjectPath.values().stream().anyMatch(mappings -> !Mappings.isEmpty(mappings));
		}

		/**
		 * Produces two entries, e.g. mappings =
		 * {"grp/app":{"propertyScopes":[],"propertyLabels":[],"statusScopes":[],"statusLabels":["x"]}}
		 * and gitLabDisplayState = "true"; Jackson takes the property names from the Mappings
		 * getters.
		 */
		public Map<String, String> asRawMap() throws IOException {
			String jsonMappings = new ObjectMapper().writeValueAsString(mappingsByProjectPath);
			Map<String, String> finalMap = new HashMap<>();
			finalMap.put(MAPPINGS_KEY, jsonMappings);
			finalMap.put(DISPLAY_STATE_KEY, String.valueOf(isDisplayState()));
			return finalMap;
		}

		/**
		 * Each missing key falls back to its default, an empty mapping map or a display state of
		 * true; the stored flag text is parsed as JSON, so "true" and "false" read back as
		 * written.
		 */
		public static PersistedConfiguration fromRawMap(Map<String, String> rawConfiguration) throws IOException {
			Map<String, Mappings> mappings;
			if (rawConfiguration.containsKey(MAPPINGS_KEY)) {
				mappings = new ObjectMapper().readValue(rawConfiguration.get(MAPPINGS_KEY), new TypeReference<HashMap<String, Mappings>>() {
				});
			} else {
				mappings = new HashMap<>();
			}
			boolean displayState;
			if (rawConfiguration.containsKey(DISPLAY_STATE_KEY)) {
				displayState = new ObjectMapper().readValue(rawConfiguration.get(DISPLAY_STATE_KEY), Boolean.class);
			}else{
				displayState = true;
			}
			return new PersistedConfiguration(mappings, displayState);
		}

	}

	/**
	 * Scopes and labels of one project path; each with method returns a new instance that shares
	 * the unchanged lists, and isEmpty is static, taking the instance as its argument.
	 */
	public static final class Mappings {


		private final List<String> propertyScopes;
		private final List<String> propertyLabels;
		private final List<String> statusScopes;
		private final List<String> statusLabels;

		public Mappings(List<String> propertyScopes, List<String> propertyLabels, List<String> statusScopes, List<String> statusLabels) {
			this.propertyScopes = propertyScopes;
			this.propertyLabels = propertyLabels;
			this.statusScopes = statusScopes;
			this.statusLabels = statusLabels;
		}

		public static Mappings empty() {
			return new Mappings(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
		}

		public Mappings withPropertyScopes(List<String> propertyScopes) {
			return new Mappings(propertyScopes, propertyLabels, statusScopes, statusLabels);
		}

		public Mappings withPropertyLabels(List<String> propertyLabels) {
			return new Mappings(propertyScopes, propertyLabels, statusScopes, statusLabels);
		}

		public Mappings withStatusScopes(List<String> statusScopes) {
			return new Mappings(propertyScopes, propertyLabels, statusScopes, statusLabels);
		}

		public Mappings withStatusLabels(List<String> statusLabels) {
			return new Mappings(propertyScopes, propertyLabels, statusScopes, statusLabels);
		}

		public List<String> getPropertyScopes() {
			return propertyScopes;
		}

		public List<String> getPropertyLabels() {
			return propertyLabels;
		}

		public List<String> getStatusScopes() {
			return statusScopes;
		}

		public List<String> getStatusLabels() {
			return statusLabels;
		}

		public static boolean isEmpty(Mappings mappings) {
			return mappings.propertyLabels.isEmpty()
				&& mappings.propertyScopes.isEmpty()
				&& mappings.statusLabels.isEmpty()
				&& mappings.statusScopes.isEmpty()
				;
		}

		/**
		 * Starts all four lists empty, giving Jackson an instance to fill; any property absent
		 * from the JSON stays an empty list.
		 */
		public Mappings() {
			this.propertyLabels = Collections.emptyList();
			this.propertyScopes = Collections.emptyList();
			this.statusLabels = Collections.emptyList();
			this.statusScopes = Collections.emptyList();
		}
	}
}
