/*
 * Serves the Jira automation plugin's settings screen and saves its per-project settings.
 * getConfigurationPage reads the project's stored plugin map and merges jira.rest and jira.cloud
 * trackers into the server list. It asks the chosen server for its projects, and for issue types
 * only if the stored projectKey is still among them. configurePlugin stores the settings and, when
 * a map comes back, creates or updates the project's RemoteSynchronisation. Each remote call gets
 * a JiraClient from the provider, authenticates it against the tracker and rethrows missing
 * credentials with a localized message.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.Configuration;
import org.bravibex.tm.plugin.workflow.automjira.domain.ConfigurationForProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.domain.RestThirdPartyServer;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.repository.PluginDao;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.SynchronizationService;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;

@Service
@Transactional
public class ConfigurationServiceImpl implements ConfigurationService {

	/**
	 * Spring Security expression: the caller needs the admin role or the project-manager role.
	 */
	private static final String PROJECT_LEADER_OR_ADMIN = "hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')";

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraAutomationWorkflowPluginServiceImpl.class);

	@Inject
	private PluginDao pluginDao;

	@Inject
	private CredentialsProvider credentialsProvider;

	@Inject
	private InternationalizationHelper i18nhelper;

	@PersistenceContext
	private EntityManager entityManager;

	@Inject
	private InternationalizationHelper inHelper;

	@Inject
	private BugTrackerFinderService serverFinder;

	/**
	 * A client is fetched per call and closed by try-with-resources, so no client is kept between
	 * calls.
	 */
	@Inject
	private Provider<JiraClient> provider;

	@Inject
	private BugTrackerManagerService btService;

	@Inject
	private ConfigurationService configurationService;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private SynchronizationService synchronizationService;

	@Inject
	private ProjectDao projectDao;

	@Inject
	private RemoteSynchronisationDao remoteSynchronisationDao;

	@Override
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public Configuration getConfigurationPage(Long idProject) throws IOException {
		List<BasicProject> listProjects;
		// Stays null unless the stored project key is found on the server.
		List<IssueType> listRequestTypes = null;
		// The stored map uses the keys projectKey, serverForProject and requestType; it is empty
		// when the project was never configured.
		Map<String, String> conf = projectManager.getPluginConfiguration(idProject, WorkspaceType.TEST_CASE_WORKSPACE,
				"henix.plugin.automation.workflow.automjira");
		Configuration configuration = new Configuration();

		List<BugTracker> bugtrackers = btService.findByKind("jira.rest");

		List<BugTracker> cloudBugtrackers = btService.findByKind("jira.cloud");
		// Cloud and server trackers are offered together in one server menu.
		bugtrackers.addAll(cloudBugtrackers);

		listProjects = initListProjects(conf);

		// With an empty configuration the stored key is null, so no project key equals it and
		// request types stay null.
		boolean isProjectStillExist = listProjects.stream()
				.anyMatch(it -> it.getKey().equals(conf.get("projectKey")));
		if (isProjectStillExist) {
			listRequestTypes = initListRequestType(conf);
		}

		// The server list starts with the "None" entry built by toRestServers.
		configuration.setServers(configurationService.toRestServers(bugtrackers));
		configuration.setRequestTypes(listRequestTypes);
		configuration.setProjects(listProjects);
		return configuration;
	}

	/*
	 * Get configuration for project by id
	 *
	 * @return ConfigurationForProject
	 */
	@Override
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public ConfigurationForProject getConfigurationForProject(Long idProject) throws IOException {
		ConfigurationForProject confForProject = pluginDao.loadConfigurationForProject(idProject);
		// Stamps the requested id on the loaded object before returning it.
		confForProject.setProjectId(idProject);
		return confForProject;
	}

	/*
	 * Convert the bugtrackers having app-level credentials into a list of objects
	 * with id, name and url, preceded by a "none" entry
	 *
	 * @return Collection RestThirdPartyServer
	 */
	@Override
	public Collection<RestThirdPartyServer> toRestServers(List<BugTracker> btrackers) {
		// Trackers without application-level credentials are left out of the menu.
		List<RestThirdPartyServer> servers = btrackers.stream()
				.filter(bt -> credentialsProvider.hasAppLevelCredentials(bt))
				.map(bt -> new RestThirdPartyServer(bt.getId(), bt.getName(), bt.getUrl()))
				.collect(Collectors.toList());
		String nullServerName = i18nhelper.internationalize("label.None", Util.getLocale());
		// Id 0 and a null URL mark the "None" choice; initListProjects and initListRequestType
		// treat server id 0 as no server.
		RestThirdPartyServer nullServer = new RestThirdPartyServer(0L, nullServerName, null);
		// Inserted at index 0, so with two trackers of which one has credentials the result is
		// [None(0), that tracker].
		servers.add(0, nullServer);
		return servers;
	}

	/*
	 * Add squash-tm traceability to jira
	 */
	@Override
	public void addRemoteSynchronisation(Long projectId, Map<String, String> conf) {
		RemoteSynchronisation sync = null;

		List<RemoteSynchronisation> listSync = remoteSynchronisationDao.findByProjectIdAndKind(projectId,
				"henix.plugin.automation.workflow.automjira");
		// One synchronisation per project and kind: an existing row is reused, keeping the last
		// one when several match; otherwise a new one is made.
		if (!listSync.isEmpty()) {
			for (RemoteSynchronisation existingSync : listSync) {
				sync = existingSync;
			}
		} else {
			sync = new RemoteSynchronisation();
		}

		Project project = projectDao.getOne(projectId);
		// Long.parseLong throws NumberFormatException if serverForProject is missing or not
		// numeric.
		BugTracker bugtracker = serverFinder.findById(Long.parseLong(conf.get("serverForProject")));

		sync.setKind("henix.plugin.automation.workflow.automjira");
		sync.setName("automZalmeTec");
		sync.setProject(project);
		sync.setServer(bugtracker);
		sync.setSelectType("QUERY");
		// The query selects the configured project's issues of the configured request type.
		sync.setSelectValue(createQuery(conf));
		sync.setSynchronisationEnable(true);

		entityManager.persist(sync);
		// Flushing sends the SQL now, so database errors surface inside this call.
		entityManager.flush();
	}

	/*
	 * Get all the custom mandatory fields for an issue type
	 *
	 * @return List of customFieldInfo
	 */
	@Override
	@SneakyThrows
	public List<CustomFieldInfo> getMandatoryCustomFieldsByIssueTypeId(String projectKey, Long issueTypeId,
			Long idServer) {
		// The client is closed when the block ends, on success or failure.
		try (JiraClient jiraClient = provider.get()) {
			BugTracker bugtracker = serverFinder.findById(idServer);
			// Authentication must come before the remote call that uses the client.
			jiraClient.jiraClientAuthentication(bugtracker);
			return jiraClient.listMandatoryCufsInfoForIssueType(projectKey, issueTypeId);
		} catch (BugTrackerNoCredentialsException ex) {
			final String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail",
					Util.getLocale());
			throw new BugTrackerNoCredentialsException(message, ex);
		}
	}

	/*
	 * Save the plugin configuration in DB
	 */
	@Override
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void configurePlugin(Long projectId, ConfigurationForProject configForProject)
			throws JsonProcessingException {
		// A null map means nothing to synchronise; otherwise the returned map must carry
		// serverForProject, projectKey and requestType for addRemoteSynchronisation.
		Map<String, String> conf = pluginDao.storeConfigurationForProject(projectId, configForProject);
		if (conf != null) {
			addRemoteSynchronisation(projectId, conf);
		}
	}

	/*
	 * Initialize list of projects in jira when there is no configuration (none in
	 * the menu "projects")
	 */
	@Override
	public List<BasicProject> initEmptyListProjectsJira() {
		String nullProjectName = i18nhelper.internationalize("label.None", Util.getLocale());
		// Returns a single-entry immutable list: a "None" project with empty key and id 0.
		return Collections.singletonList(new BasicProject(null, "", 0L, nullProjectName));
	}

	/*
	 * Initialize list of requestTypes when there is no configuration (none in the
	 * menu "requestType")
	 */
	@Override
	public List<IssueType> initEmptyListRequestType() {
		String nullProjectName = i18nhelper.internationalize("label.None", Util.getLocale());
		// Single immutable "None" issue type with id 0.
		return Collections.singletonList(new IssueType(null, 0L, nullProjectName, false, "", null));
	}

	/*
	 * Get all projects visible from the jira server
	 */
	@Override
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	@SneakyThrows
	public List<BasicProject> getProjectByIdServer(Long idServer) {
		// @SneakyThrows lets checked exceptions from the client or from closing it escape without
		// being declared.
		try (JiraClient jiraClient = provider.get()) {
			BugTracker bugtracker = serverFinder.findById(idServer);
			jiraClient.jiraClientAuthentication(bugtracker);
			List<BasicProject> listProjects = Util
					.toList(jiraClient.getAllVisibleProjects());
			return listProjects;
		} catch (BugTrackerNoCredentialsException ex) {
			final String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail",
					Util.getLocale());
			throw new BugTrackerNoCredentialsException(message, ex);
		}
	}

	/*
	 * Get all requestTypes for a project
	 */
	@Override
	@SneakyThrows
	public List<IssueType> getRequestTypesByProject(String projectKey, Long serverId) throws IOException {
		// Same pattern as getProjectByIdServer: open client, authenticate, query, with missing
		// credentials rethrown localized.
		try (JiraClient jiraClient = provider.get()) {
			BugTracker bugtracker = serverFinder.findById(serverId);
			jiraClient.jiraClientAuthentication(bugtracker);
			List<IssueType> listRequestType = Util.toList(jiraClient.getRequestTypesByProject(projectKey));
			return listRequestType;
		} catch (BugTrackerNoCredentialsException ex) {
			final String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail",
					Util.getLocale());
			throw new BugTrackerNoCredentialsException(message, ex);
		}
	}

	/*
	 * Delete plugin configuration
	 *
	 * @return void
	 */
	@Override
	public void removeConfigurationPlugin(Long projectId) {
		pluginDao.removeConfigurationPlugin(projectId);
	}

	@Override
	public Issue getRemoteIssueKey(String remoteIssueKey, Long serverId) throws RestClientException {
		BugTracker bugtracker = serverFinder.findById(serverId);
		// Resolves the tracker from its id, then delegates the lookup by issue key.
		return synchronizationService.findRemoteIssueByKey(remoteIssueKey, bugtracker);
	}

	/*
	 * Init list of requestTypes for menu "requestType"
	 *
	 * @return List of IssueType
	 */
	@Override
	public List<IssueType> initListRequestType(Map<String, String> conf) throws IOException {
		List<IssueType> listRequestTypes = new ArrayList<>();
		Long serverId = null;
		// An empty map yields the "None" entry; a non-empty map lacking projectKey or a real
		// server yields an empty list.
		if (conf.isEmpty()) {
			listRequestTypes = configurationService.initEmptyListRequestType();
		} else {
			String projectKey = conf.get("projectKey");
			if (conf.containsKey("serverForProject")) {
				// Long.valueOf throws NumberFormatException on a non-numeric server id.
				serverId = Long.valueOf(conf.get("serverForProject"));
			}
			// Example: {projectKey=ABC, serverForProject=0} skips the remote call and returns an
			// empty list; serverForProject=3 queries server 3.
			if (!StringUtil.isBlank(projectKey) && serverId != null && !serverId.equals(0L)) {
				listRequestTypes = Util
						.toList(configurationService.getRequestTypesByProject(projectKey,
								serverId));
			}
		}
		return listRequestTypes;
	}

	/*
	 * Init list of projects for menu "projects"
	 *
	 * @return List of BasicProject
	 */
	@Override
	public List<BasicProject> initListProjects(Map<String, String> conf) throws IOException {
		List<BasicProject> listProjects = new ArrayList<>();
		if (conf.isEmpty()) {
			listProjects = configurationService.initEmptyListProjectsJira();
		} else {
			// A missing serverForProject gives null and "0" gives the None server; both skip the
			// remote call and return an empty list.
			Long idServer = (conf.get("serverForProject") != null) ? Long.valueOf(conf.get("serverForProject"))
					: null;
			if (idServer != null && !idServer.equals(0L)) {
				listProjects = Util.toList(configurationService.getProjectByIdServer(idServer));
			}
		}
		return listProjects;
	}

	private void validateFields(String value) {
		// Null, empty and whitespace-only values all fail with a localized
		// PluginValidationException.
		if (StringUtils.isBlank(value)) {
			throw new PluginValidationException(
					inHelper.internationalize("workflow.automation.jira.empty.field", Util.getLocale()));
		}
	}

	/*
	 * Create the query selecting the issues of the configured project and request
	 * type
	 *
	 * @param conf plugin configuration
	 *
	 * @return String
	 */
	private String createQuery(Map<String, String> conf) {
		// Values are appended unquoted; projectKey ABC and requestType 10001 give "project =ABC
		// AND issuetype = 10001".
		return new StringBuilder("project =")
				.append(conf.get("projectKey"))
				.append(" AND issuetype = ")
				.append(conf.get("requestType")).toString();
	}

}
