/*
 * Builds and saves the per-project settings of a Jira automation workflow plugin.
 * getConfigurationPage reads the project's stored settings map and lists the Jira servers, with a
 * "none" entry whose id is 0. It then fetches the projects of the selected server, and fetches
 * issue types only if the stored project key is still among them. configurePlugin saves the
 * settings through PluginDao; when a map comes back, it creates or reuses one
 * RemoteSynchronisation whose query selects issues of the chosen project and request type. Every
 * remote call takes a JiraClient from the provider, authenticates it against the bug tracker and
 * closes it, and credential failures are rethrown with a localized message.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import jakarta.inject.Provider;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.Configuration;
import org.bravibex.tm.plugin.workflow.automjira.domain.ConfigurationForProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.domain.RestThirdPartyServer;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.repository.PluginDao;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.RemoteIssueFinderService;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;

@Service("squash.tm.plugin.automjira.ConfigurationService")
@Transactional
public class ConfigurationServiceImpl implements ConfigurationService {

    /**
     * Message key for the placeholder server, project and issue type entries offered when nothing
     * is chosen.
     */
    public static final String LABEL_NONE = "label.None";

    private final PluginDao pluginDao;

    private final CredentialsProvider credentialsProvider;

    private final InternationalizationHelper i18nhelper;

    private final BugTrackerFinderService serverFinder;

    /**
     * A client is obtained per remote call and closed by try-with-resources, so no client is
     * shared between calls.
     */
    private final Provider<JiraClient> provider;

    private final BugTrackerManagerService btService;

    private final GenericProjectManagerService projectManager;

    private final RemoteIssueFinderService remoteIssueFinderService;

    private final ProjectDao projectDao;

    private final RemoteSynchronisationDao remoteSynchronisationDao;

    private final PermissionEvaluationService permissionEvaluationService;

    private final Locale locale;

    /**
     * Field-injected rather than passed to the constructor; only addRemoteSynchronisation uses it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public ConfigurationServiceImpl(PluginDao pluginDao, CredentialsProvider credentialsProvider, InternationalizationHelper i18nhelper,
            BugTrackerFinderService serverFinder,
            Provider<JiraClient> provider,
            BugTrackerManagerService btService, GenericProjectManagerService projectManager,
            RemoteIssueFinderService remoteIssueFinderService,
            ProjectDao projectDao,
            RemoteSynchronisationDao remoteSynchronisationDao,
            PermissionEvaluationService permissionEvaluationService) {

        this.pluginDao = pluginDao;
        this.credentialsProvider = credentialsProvider;
        this.i18nhelper = i18nhelper;
        this.serverFinder = serverFinder;
        this.provider = provider;
        this.btService = btService;
        this.projectManager = projectManager;
        this.remoteIssueFinderService = remoteIssueFinderService;
        this.projectDao = projectDao;
        this.remoteSynchronisationDao = remoteSynchronisationDao;
        this.permissionEvaluationService = permissionEvaluationService;
        // Resolved once at construction, so every localized message from this bean uses that
        // locale for its whole lifetime.
        this.locale = LocaleWithFallback.getLocaleWithFallback();

    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public Configuration getConfigurationPage(Long projectId) throws IOException {


        // Stays null when the stored project key is not among the server's projects, so the page
        // then carries null request types rather than an empty list.
        List<IssueType> listRequestTypes = null;

        // The plugin id string here is also the synchronisation kind used in
        // addRemoteSynchronisation, tying stored settings and sync records to the same plugin.
        Map<String, String> conf = projectManager.getPluginConfiguration(projectId, WorkspaceType.TEST_CASE_WORKSPACE, "henix.plugin.automation.workflow.automjira");

        Configuration configuration = new Configuration();

        List<BugTracker> bugtrackers = this.btService.findByKind("jira.rest");
        List<BugTracker> cloudBugtrackers = this.btService.findByKind("jira.cloud");

        // Merging both kinds lets the server choice cover on-premise REST and cloud Jira instances
        // together.
        bugtrackers.addAll(cloudBugtrackers);
        List<BasicProject> listProjects = initListProjects(conf);

        // With an empty settings map the only project is the placeholder with key "", and
        // conf.get("projectKey") is null, so no match is found and no issue types are fetched.
        boolean isProjectStillExist = listProjects.stream()
                .anyMatch(it -> it.getKey().equals(conf.get("projectKey")));
        if (isProjectStillExist) {
            listRequestTypes = initListRequestType(conf);
        }

        configuration.setServers(toRestServers(bugtrackers));

        configuration.setRequestTypes(listRequestTypes);

        configuration.setProjects(listProjects);

        return configuration;
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public ConfigurationForProject getConfigurationForProject(Long projectId) throws IOException {


        ConfigurationForProject confForProject = pluginDao.loadConfigurationForProject(projectId);
        // Overwrites whatever id the DAO set, so the returned object always carries the requested
        // project id.
        confForProject.setProjectId(projectId);

        return confForProject;
    }

    @Override
    public Collection<RestThirdPartyServer> toRestServers(List<BugTracker> btrackers) {

        // Servers without application-level credentials are dropped, since the remote calls below
        // authenticate with those credentials.
        List<RestThirdPartyServer> servers = btrackers.stream()
                .filter(credentialsProvider::hasAppLevelCredentials)
                .map(bt -> new RestThirdPartyServer(bt.getId(), bt.getName(), bt.getUrl()))
                .collect(Collectors.toList());

        // add an empty-server option;
        String nullServerName = i18nhelper.internationalize(LABEL_NONE, locale);
        // Id 0 with no URL; initListProjects and initListRequestType treat server id 0 as "no
        // server" and make no remote call.
        RestThirdPartyServer nullServer = new RestThirdPartyServer(0L, nullServerName, null);

        // Put first so the "none" option heads the list ahead of real servers.
        servers.addFirst(nullServer);
        return servers;
    }

    @Override
    public void addRemoteSynchronisation(Long projectId, Map<String, String> conf) {

        RemoteSynchronisation sync = null;

        // Looks up existing synchronisations by project and plugin kind, so saving the settings
        // again updates the record instead of adding another.
        List<RemoteSynchronisation> listSync = remoteSynchronisationDao.findByProjectIdAndKind(projectId, "henix.plugin.automation.workflow.automjira");

        if (!listSync.isEmpty()){
            for (RemoteSynchronisation existingSync : listSync) {
                sync = existingSync;
            // only one synchronisation is handled: the last one found is reused
            }
        }else{
            // A new entity is created only when the project has no synchronisation of this kind.
            sync = new RemoteSynchronisation();
        }

        // getReferenceById returns a lazy reference, which is enough to set the association
        // without loading the project.
        Project project = projectDao.getReferenceById(projectId);
        // Requires a numeric "serverForProject" value; a missing or non-numeric value makes
        // Long.parseLong throw before anything is saved.
        BugTracker bugtracker = serverFinder.findById(Long.parseLong(conf.get("serverForProject")));

        sync.setKind("henix.plugin.automation.workflow.automjira");

        sync.setName("automZalmeTec");
        sync.setProject(project);
        sync.setServer(bugtracker);
        // QUERY tells the synchronisation to treat the select value as a JQL query, which
        // createQuery builds from the settings.
        sync.setSelectType("QUERY");
        sync.setSelectValue(createQuery(conf));
        sync.setSynchronisationEnable(true);

        // Flush writes the insert or update now rather than at commit, so database errors surface
        // inside this call.
        entityManager.persist(sync);
        entityManager.flush();

    }

    @Override
    @SneakyThrows
    public List<CustomFieldInfo> getMandatoryCustomFieldsByIssueTypeId(String projectKey, Long issueTypeId, Long idServer) {
        // No @PreAuthorize here, so access is checked in code: the caller needs management rights
        // on at least one project or the admin role.
        permissionEvaluationService.checkAtLeastOneProjectManagementPermissionOrAdmin();

        try (JiraClient jiraClient = provider.get()) {
            BugTracker bugtracker = serverFinder.findById(idServer);
            jiraClient.jiraClientAuthentication(bugtracker);
            return jiraClient.listMandatoryCufsInfoForIssueType(projectKey, issueTypeId);
        } catch (BugTrackerNoCredentialsException ex) {
            String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
            throw new BugTrackerNoCredentialsException(message, ex);
        }
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void configurePlugin(Long projectId, ConfigurationForProject configForProject) throws JsonProcessingException {

        Map<String, String> conf = pluginDao.storeConfigurationForProject(projectId, configForProject);
        if (conf != null) {
            // Synchronisation is set up only when the DAO returns a settings map; a null return
            // saves the settings without touching synchronisation.
            addRemoteSynchronisation(projectId, conf);
        }
    }

    @Override
    public List<BasicProject> initEmptyListProjectsJira() {
        String nullProjectName = i18nhelper.internationalize(LABEL_NONE, locale);
        // Single placeholder project with empty key and id 0, shown when no settings exist yet.
        return Collections.singletonList(new BasicProject(null, "", 0L, nullProjectName));
    }

    @Override
    public List<IssueType> initEmptyListRequestType() {
        String nullProjectName = i18nhelper.internationalize(LABEL_NONE, locale);
        // Single placeholder issue type with id 0, the counterpart of the empty project list.
        return Collections.singletonList(new IssueType(null, 0L, nullProjectName, false, "", null));
    }

    @Override
    @SneakyThrows
    public List<BasicProject> getProjectByIdServer(Long idServer) {

        permissionEvaluationService.checkAtLeastOneProjectManagementPermissionOrAdmin();

        // Looked up before the try block so the catch can put the server's name into the error
        // message.
        BugTracker bugtracker = serverFinder.findById(idServer);

        try (JiraClient jiraClient = provider.get()) {

            jiraClient.jiraClientAuthentication(bugtracker);
            return Util.toList(jiraClient.getAllVisibleProjects());

        } catch (BugTrackerNoCredentialsException | NoSuchElementException ex) {
            String message = i18nhelper.getMessage("workflow.automation.jira.server.no-credentials-message",
                    new Object[]{bugtracker.getName()},
                    "Unable to connect to or retrieve projects from bugtracker. Please check that the server credentials and configuration are correct.",
                    locale);
            throw new BugTrackerNoCredentialsException(message, ex);
        }
    }

    @Override
    @SneakyThrows
    public List<IssueType> getRequestTypesByProject(String projectKey, Long serverId) throws IOException {
        permissionEvaluationService.checkAtLeastOneProjectManagementPermissionOrAdmin();

        try (JiraClient jiraClient = provider.get()) {
            BugTracker bugtracker = serverFinder.findById(serverId);
            jiraClient.jiraClientAuthentication(bugtracker);
            return Util.toList(jiraClient.getRequestTypesByProject(projectKey));
        } catch (BugTrackerNoCredentialsException ex) {
            String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
            throw new BugTrackerNoCredentialsException(message, ex);
        }
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void removeConfigurationPlugin(Long projectId) {
        pluginDao.removeConfigurationPlugin(projectId);
    }

    @Override
    public Issue getRemoteIssueKey(String remoteIssueKey, Long serverId) throws RestClientException {
        // Same permission check as the other remote lookups, then the search is delegated to the
        // issue finder for the resolved server.
        permissionEvaluationService.checkAtLeastOneProjectManagementPermissionOrAdmin();
        BugTracker bugtracker = serverFinder.findById(serverId);
        return remoteIssueFinderService.findRemoteIssueByKey(remoteIssueKey, bugtracker);
    }

    @Override
    public List<IssueType> initListRequestType(Map<String, String> conf) throws IOException {
        List<IssueType> listRequestTypes = new ArrayList<>();
        Long serverId = null;
        // Empty settings give the placeholder list; non-empty settings with a blank project key or
        // a missing or zero server give an empty list. For example, serverForProject "0" with
        // projectKey "ABC" yields an empty list and no remote call.
        if (conf.isEmpty()) {
            listRequestTypes = initEmptyListRequestType();

        }else {
            String projectKey = conf.get("projectKey");

            if(conf.containsKey("serverForProject"))
                serverId = Long.valueOf(conf.get("serverForProject"));

            // isBlank covers both a missing (null) and an empty project key.
            if (!StringUtils.isBlank(projectKey) && serverId != null && ! serverId.equals(0L)) {
                listRequestTypes = Util.toList(getRequestTypesByProject(projectKey, serverId));
            }
        }
        return listRequestTypes;
    }

    @Override
    public List<BasicProject> initListProjects(Map<String, String> conf) throws IOException {
        List<BasicProject> listProjects = new ArrayList<>();
        if (conf.isEmpty()) {
            listProjects = initEmptyListProjectsJira();
        } else {
            // A missing server key gives null, which skips the remote call just like server id 0
            // does.
            Long idServer = conf.get("serverForProject") != null ? Long.valueOf(conf.get("serverForProject")) : null;
            if (idServer != null && ! idServer.equals(0L)) {
                listProjects = Util.toList(this.getProjectByIdServer(idServer));
            }
        }
        return listProjects;

    }

    private String createQuery(Map<String, String> conf) {
        // Plain concatenation: projectKey "ABC" and requestType "10001" give "project =ABC AND
        // issuetype = 10001".
        return "project =" + conf.get("projectKey") + " AND issuetype = " + conf.get("requestType");
    }
}
