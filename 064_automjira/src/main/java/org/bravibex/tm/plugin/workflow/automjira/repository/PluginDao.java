/*
 * Stores and reloads the automation workflow plugin's settings for each project. The settings are
 * a flat string map that the project manager keeps under the test-case workspace and the key
 * "henix.plugin.automation.workflow.automjira". storeConfigurationForProject flattens a
 * ConfigurationForProject into five entries, writing ids as decimal strings and the custom field
 * list as JSON. loadConfigurationForProject reverses that mapping. removeConfigurationPlugin
 * clears the project's automation plugin binding properties, deletes every remote synchronisation
 * of the plugin's kind, then deletes the project's remote automation request extenders.
 */
package org.bravibex.tm.plugin.workflow.automjira.repository;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.project.LibraryPluginBinding;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.workflow.automjira.domain.ConfigurationForProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Repository
public class PluginDao {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginDao.class);

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private InternationalizationHelper i18nhelper;

	@Inject
	private RemoteSynchronisationDao remoteSynchronisationDao;

	@PersistenceContext
	private EntityManager em;

	@Inject
	private ProjectDao projectDao;

	/**
	 * The map passed to setPluginConfiguration is the one returned, so callers see exactly what
	 * was stored. A null server or request type id becomes "", which the loader skips. A null
	 * project key or final state is put as null.
	 */
	public Map<String, String> storeConfigurationForProject(Long projectId, ConfigurationForProject confForProject)
			throws JsonProcessingException {

		Map<String, String> storageConf = new HashMap<String, String>();

		// A server id of 7 is stored as "7", and loadConfigurationForProject parses it back to 7L.
		storageConf.put("serverForProject",
				confForProject.getServerJira() != null ? String.valueOf(confForProject.getServerJira()) : "");
		storageConf.put("projectKey", confForProject.getProjectKey());
		storageConf.put("requestType",
				confForProject.getRequestType() != null ? String.valueOf(confForProject.getRequestType()) : "");
		storageConf.put("finalState", confForProject.getFinalState());

		// Serialised with Jackson and read back in the CUF step of the loader as a
		// List<CustomFieldInfo>; a serialisation failure surfaces as JsonProcessingException.
		storageConf.put("listCufs", new ObjectMapper().writeValueAsString(confForProject.getListCufs()));

		projectManager.setPluginConfiguration(projectId, WorkspaceType.TEST_CASE_WORKSPACE,
				"henix.plugin.automation.workflow.automjira", storageConf);

		return storageConf;
	}

	/**
	 * Returns a new ConfigurationForProject each call; when the stored map is empty, every field
	 * keeps its default.
	 */
	@SuppressWarnings("unchecked")
	public ConfigurationForProject loadConfigurationForProject(Long projectId) throws IOException {


		ConfigurationForProject configurationForProject = new ConfigurationForProject();

		

		TypeReference<HashMap<CustomFieldInfo, String>> typeRef = new TypeReference<HashMap<CustomFieldInfo, String>>() {
		};

		// We get stored configuration
		Map<String, String> conf = projectManager.getPluginConfiguration(projectId,
				WorkspaceType.TEST_CASE_WORKSPACE, "henix.plugin.automation.workflow.automjira");

		// We provide formconfiguration with stored values if there are any.
		if (conf.size() != 0) {

			////////////////
			// SERVER_JIRA
			////////////////

			if (conf.get("serverForProject") != null && !conf.get("serverForProject").isEmpty()) {


				String serverIdString = conf.get("serverForProject");


				// Long.valueOf throws NumberFormatException for a non-numeric value. The null
				// branch cannot be reached because the enclosing test already rejects null and "".
				Long serverId = serverIdString != null ? Long.valueOf(serverIdString) : null;



				configurationForProject.setServerJira(serverId);

			}

			////////////////
			// PROJECT KEY
			////////////////

			if (conf.get("projectKey") != null && !conf.get("projectKey").isEmpty()) {


				String projectIdString = conf.get("projectKey");



				configurationForProject.setProjectKey(projectIdString);

			}

			////////////////
			// REQUEST TYPE
			////////////////

			if (conf.get("requestType") != null && !conf.get("requestType").isEmpty()) {


				String requestTypeIdString = conf.get("requestType");


				// Same parse as the server id, so "12" becomes 12L.
				Long requestTypeId = requestTypeIdString != null ? Long.valueOf(requestTypeIdString) : null;



				configurationForProject.setRequestType(requestTypeId);

			}

		

			////////////////
			// CUF
			////////////////


			if (conf.get("listCufs") != null && !conf.get("listCufs").isEmpty()) {


				// Reads the JSON written by storeConfigurationForProject; malformed content makes
				// Jackson throw an IOException out of this method.
				List<CustomFieldInfo> listCufs = new ObjectMapper().readValue(conf.get("listCufs"),
						new TypeReference<List<CustomFieldInfo>>() {
						});



				configurationForProject.setListCufs(listCufs);
			
			}

	

			//////////////////
			// FINAL STATES
			//////////////////


			configurationForProject.setFinalState(conf.get("finalState"));
		
		}

		// The final state is copied outside the null and empty checks. Whenever any configuration
		// exists it is set exactly as stored, possibly null.
		return configurationForProject;
	}

	/**
	 * Expects the project to have an AUTOMATION plugin binding, since a null lookup fails at getId
	 * before anything is deleted.
	 */
	public void removeConfigurationPlugin(Long projectId) {

		LibraryPluginBinding lpb = projectDao.findPluginForProject(projectId, PluginType.AUTOMATION);

		projectDao.removeLibraryPluginBindingProperty(lpb.getId());

		List<RemoteSynchronisation> listRemoteSync = remoteSynchronisationDao.findByProjectIdAndKind(projectId,
				"henix.plugin.automation.workflow.automjira");

		// Synchronisations are deleted one at a time through the DAO before the project's
		// extenders are removed.
		listRemoteSync.forEach(remoteSync -> {
			remoteSynchronisationDao.delete(remoteSync);
		});
		
		projectManager.deleteAllRemoteAutomationRequestExtenders(projectId);

	}
}
