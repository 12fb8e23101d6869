/*
 * Handles two kinds of plugin data: per-project configuration values (field mappings,
 * value-mapping YAML, status and progress field names) and individual Jira synchronisations.
 * Configuration edits always follow the same cycle: load from PluginRequirementDao, change the
 * object, then call storeConfigurationForProject. A new synchronisation goes through these steps
 * in order: the model is cleaned and optionally validated, it is built into a
 * JiraRemoteSynchronisation that wraps a fresh RemoteSynchronisation, the remote issue count is
 * optionally checked through a finder bound to a Jira client, and the entity is persisted and
 * flushed. Methods keyed by project or sync id are guarded by @PreAuthorize. Methods that take id
 * lists or models call checkPermissionOnSyncIds themselves.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.servers.ThirdPartyServer;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.bugtracker.ServiceAccountForbidsUserAuthenticationException;
import org.bravibex.tm.exception.sync.PathValidationDomainException;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.CredentialStatusDto;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.exception.LocalePluginValidationException;
import org.bravibex.tm.plugin.zalmetec.exception.NoneSelectedJiraServerException;
import org.bravibex.tm.plugin.zalmetec.helpers.ValueMappingsYamlDeserializer;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinderFactory;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.project.CustomGenericProjectManager;
import org.bravibex.tm.service.remotesynchronisation.RemoteSynchronisationService;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Manages the Jira sync plugin's per-project Configuration and its RemoteSynchronisation records
 * of kind "squash.tm.plugin.zalmetec". Every public method runs in one transaction, so entities
 * loaded with entityManager.find stay managed, and setter-only methods such as changeSync need no
 * explicit save.
 */
@Service("squash.tm.plugin.zalmetec.configurationService")
@Transactional
public class ConfigurationService {

    /**
     * Action keys that handleUpdate switches on. They must stay compile-time constants because
     * they are used as case labels.
     */
    private static final String UPDATE_SYNC = "updateSync";
    private static final String CREATE_SPRINT_SYNC = "createSprintSync";
    /**
     * Field name reported by PathValidationDomainException when a sprint path is null or empty in
     * createSprintSynchroWithModelValues.
     */
    private static final String SPRINT_SYNC_PATH_FIELD = "sprintSynchronisationPath";
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationService.class);
    /**
     * #syncId binds to the method parameter named syncId, so every method using this expression
     * must keep that parameter name.
     */
    private static final String MANAGE_SYNC_OR_ROLE_ADMIN =
        "hasPermission(#syncId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')";

    /**
     * Source and sink for Configuration objects. Each configuration edit reads through it and
     * writes back through it.
     */
    private final PluginRequirementDao dao;

    private final InternationalizationHelper inHelper;

    private final ClientProvider clientProvider;

    private final ValueMappingsYamlDeserializer valueMappingsYamlDeserializer;

    private final RemoteSynchronisationService remoteSynchronisationService;

    private final RemoteSynchronisationDao remoteSynchronisationDao;

    private final RequirementSyncExtenderDao requirementSyncExtenderDao;

    private final CustomGenericProjectManager customGenericProjectManager;

    private final PermissionEvaluationService permissionEvaluationService;

    private final RemoteRequirementFinderFactory remoteRequirementFinderFactory;

    private final ClientCredentialsGrantServerResolver clientCredentialsGrantServerResolver;

    /**
     * Injected by the container rather than the constructor, so it stays null if the class is
     * built by hand, for example in a unit test.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public ConfigurationService(
        PluginRequirementDao dao,
        InternationalizationHelper inHelper,
        ClientProvider clientProvider,
        ValueMappingsYamlDeserializer valueMappingsYamlDeserializer,
        RemoteSynchronisationService remoteSynchronisationService,
        RemoteSynchronisationDao remoteSynchronisationDao,
        RequirementSyncExtenderDao requirementSyncExtenderDao,
        CustomGenericProjectManager customGenericProjectManager,
        PermissionEvaluationService permissionEvaluationService,
        RemoteRequirementFinderFactory remoteRequirementFinderFactory,
        ClientCredentialsGrantServerResolver clientCredentialsGrantServerResolver
    ) {
        this.dao = dao;
        this.inHelper = inHelper;
        this.clientProvider = clientProvider;
        this.valueMappingsYamlDeserializer = valueMappingsYamlDeserializer;
        this.remoteSynchronisationService = remoteSynchronisationService;
        this.remoteSynchronisationDao = remoteSynchronisationDao;
        this.requirementSyncExtenderDao = requirementSyncExtenderDao;
        this.customGenericProjectManager = customGenericProjectManager;
        this.permissionEvaluationService = permissionEvaluationService;
        this.remoteRequirementFinderFactory = remoteRequirementFinderFactory;
        this.clientCredentialsGrantServerResolver = clientCredentialsGrantServerResolver;
    }

    public Configuration getConfigurationForProject(RemoteSynchronisation remoteSynchronisation) {
        return dao.getConfigurationForProject(remoteSynchronisation.getProject().getId());
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public Configuration getConfigurationForProject(Long projectId) {
        return dao.getConfigurationForProject(projectId);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public List<JiraRemoteSynchronisation> findRemoteSyncForProject(Long projectId, String pluginId) {
        return dao.findJiraRemoteSyncForProject(projectId, pluginId);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public JiraRemoteSynchronisation addJiraRemoteSynchronisation(
        long projectId,
        JiraRemoteSynchronisationModel model
    ) {
        // Full validation path: name, server, requirement path and, when enabled, the sprint path
        // are all checked before anything is built.
        return doAddJiraRemoteSynchronisation(projectId, model, true);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public JiraRemoteSynchronisation addJiraRemoteSynchronisationWithoutValidation(
        long projectId,
        JiraRemoteSynchronisationModel model
    ) {
        // Skips validateFormStepOne and the sprint path check. The name is still trimmed and paths
        // cleaned. The build step still rejects a missing or unknown server and a blank select
        // value, and the max-items check still runs if the model asks for it.
        return doAddJiraRemoteSynchronisation(projectId, model, false);
    }

    /**
     * Step order is build, remote max-items check, persist, flush. Flushing forces the insert now,
     * so database constraint errors surface inside this call rather than at commit.
     */
    private JiraRemoteSynchronisation doAddJiraRemoteSynchronisation(
        long projectId,
        JiraRemoteSynchronisationModel model,
        boolean shouldPerformValidation
    ) {
        JiraRemoteSynchronisation sync = createJiraRemoteSynchronizationFromModel(
            projectId,
            model,
            shouldPerformValidation
        );
        // Runs before persist, so if the finder throws, nothing has been written.
        checkMaxItems(model, sync);
        entityManager.persist(sync.getRemoteSynchronisation());
        entityManager.flush();
        return sync;
    }

    private void checkMaxItems(JiraRemoteSynchronisationModel model, JiraRemoteSynchronisation sync) {
        // The remote check happens only on request. When it is requested, the main perimeter is
        // always checked, and the sprint perimeter is checked as well only if the model enables
        // sprint sync.
        if (model.isCheckMaxItems()) {
            checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, false);

            if (model.isSprintSynchronisationEnable()) {
                checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, true);
            }
        }
    }

    /**
     * Public and unguarded. It builds a finder for this sync around a Jira client from
     * clientProvider and lets the finder judge the perimeter. The flag chooses the sprint
     * perimeter (true) or the main one (false).
     */
    public void checkIfMaxNumberOfIssuesInPerimeterExceeded(
        JiraRemoteSynchronisation synchronisation,
        boolean isSprintSynchro
    ) {
        RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(
            synchronisation,
            clientProvider.getJiraClient(synchronisation)
        );
        remoteRequirementFinder.checkIfMaxNumberOfIssuesInPerimeterExceeded(isSprintSynchro);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public Project validateFormStepOne(long projectId, JiraRemoteSynchronisationModel model) {
        // Validation order: sanitize, then name, then server, then project existence, then path.
        // An unknown project is therefore reported only after the name and server checks pass.
        Project project = this.sanitizeAttributes(projectId, model);

        // The name was trimmed just above, so a whitespace-only name arrives here as "" and fails
        // the blank check.
        this.validateName(model.getName());
        this.validateJiraServer(model.getServerId());

        // throwLocalePluginValidationException always throws, so project.getName() below is
        // reached only with a non-null project.
        if (project == null) {
            throwLocalePluginValidationException("henix.zalmetec.sync.dialog.add.addtoprojecttemplate");
        }

        // The requirement path is validated against the target project's name.
        remoteSynchronisationService.validatePathForRequirementSync(project.getName(), model.getSynchronisationPath());

        return project;
    }

    /**
     * Mutates the caller's model in place: trims the name and cleans the paths. A null name throws
     * NullPointerException at trim. Returns null when no project has that id.
     */
    private Project sanitizeAttributes(long projectId, JiraRemoteSynchronisationModel model) {
        model.setName(model.getName().trim());
        model.cleanPaths();
        return entityManager.find(Project.class, projectId);
    }

    private JiraRemoteSynchronisation createJiraRemoteSynchronizationFromModel(
        Long projectId,
        JiraRemoteSynchronisationModel model,
        boolean shouldPerformValidation
    ) {

        Project project;

        model.cleanPaths();

        // Only the validated path checks the sprint path, and only when the model enables sprint
        // sync.
        if (shouldPerformValidation) {
            project = validateFormStepOne(projectId, model);
            boolean sprintSynchronisationEnable = model.isSprintSynchronisationEnable();
            if (sprintSynchronisationEnable) {
                remoteSynchronisationService.validatePathForSprintSync(
                    project.getName(),
                    model.getSprintSynchronisationPath()
                );
            }
        } else {
            // Unvalidated path: the project may be null here and is passed on to the build as is.
            project = this.sanitizeAttributes(projectId, model);
        }
        return this.buildJiraRemoteSynchronizationFromModel(project, model);
    }

    /**
     * Builds a sync for preview without persisting it. It neither trims the name nor checks name
     * uniqueness or paths; only project existence, the server and the select value are enforced.
     */
    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public JiraRemoteSynchronisation simulateJiraRemoteSynchronisationFromModel(
        long projectId,
        JiraRemoteSynchronisationModel model
    ) {
        Project project = entityManager.find(Project.class, projectId);
        if (project == null) {
            throwLocalePluginValidationException("henix.zalmetec.sync.dialog.add.addtoprojecttemplate");
        }
        return buildJiraRemoteSynchronizationFromModel(project, model);
    }

    /**
     * Assembles an unsaved JiraRemoteSynchronisation from the model. It throws if the server is
     * missing or unknown, if an owner is requested on a server that uses the client credentials
     * grant, or if the select value is blank.
     */
    private JiraRemoteSynchronisation buildJiraRemoteSynchronizationFromModel(
        Project project,
        JiraRemoteSynchronisationModel model
    ) {
        BugTracker bugTracker = this.findJiraServer(model.getServerId());

        User owner = null;
        // An owner is optional. With an owner id, the server's grant type is checked first. An id
        // matching no user leaves owner null, because find returns null.
        if (model.getOwnerId() != null) {
            refuseOwnerOnClientCredentialsGrant(bugTracker);
            owner = entityManager.find(User.class, model.getOwnerId());
        }

        JiraRemoteSynchronisation sync = new JiraRemoteSynchronisation(new RemoteSynchronisation());
        sync.setName(model.getName());
        sync.setSynchronisationPath(model.getSynchronisationPath());
        // The kind is fixed to the plugin id. validateName and findRemoteSyncForProject filter on
        // this same value.
        sync.setKind("squash.tm.plugin.zalmetec");
        sync.setSelectType(model.getSelectType());

        // Rejects a select value that is null, empty or whitespace only. The earlier setters act
        // on an object not yet persisted, so nothing is stored when this throws.
        if (StringUtils.isBlank(model.getSelectValue())) {
            throwLocalePluginValidationException("henix.zalmetec.sync.dialog.add.emptyvalue");
        }

        sync.setSelectValue(model.getSelectValue());
        // Additional JQL, sprint settings and the active-sprint restriction are applied only to
        // board syncs; for any other select type the model's values for them are ignored.
        if (sync.isBoard()) {
            // A blank JQL leaves the field unset instead of storing an empty string.
            if (StringUtils.isNotBlank(model.getAdditionalJQL())) {
                sync.setAdditionalJQL(model.getAdditionalJQL());
            }
            // add sprint synchronisation info on JiraRemoteSynchronisation object
            this.addSprintInfoToSynchronisation(model, sync);
            // set "restrictedToActiveSprint" value
            sync.restrictedToActiveSprint(model.isRestrictedToActiveSprint());
        }
        sync.synchronisationEnable(model.isSynchronisationEnable());

        sync.setProject(project);
        sync.setOwner(owner);
        sync.setServer(bugTracker);

        return sync;
    }

    /**
     * The sprint flag is always written, false included. When it is false, sprint JQL, path and
     * the active-sprint restriction are left untouched.
     */
    private void addSprintInfoToSynchronisation(JiraRemoteSynchronisationModel model, JiraRemoteSynchronisation sync) {
        boolean isSprintSynchronisationEnabled = model.isSprintSynchronisationEnable();
        // set "sprintSynchronisationEnable" value
        sync.sprintSynchronisationEnable(isSprintSynchronisationEnabled);
        if (isSprintSynchronisationEnabled) {
            if (StringUtils.isNotBlank(model.getSprintAdditionalJQL())) {
                sync.setSprintAdditionalJQL(model.getSprintAdditionalJQL());
            }
            // A blank sprint path is not stored. On the validated path, validatePathForSprintSync
            // has already been applied to it.
            if (StringUtils.isNotBlank(model.getSprintSynchronisationPath())) {
                sync.setSprintSynchronisationPath(model.getSprintSynchronisationPath());
            }
            // set "sprintRestrictedToActiveSprint" value
            sync.sprintRestrictedToActiveSprint(model.isSprintRestrictedToActiveSprint());
        }
    }

    /**
     * Both null and 0 mean no server was chosen.
     */
    private void validateJiraServer(Long serverId) {
        if (serverId == null || serverId.equals(0L)) {
            throw new NoneSelectedJiraServerException("serverId");
        }
    }

    /**
     * An unknown id raises the same exception as an unselected one, so callers cannot tell the two
     * apart.
     */
    private BugTracker findJiraServer(Long serverId) {
        validateJiraServer(serverId);
        BugTracker bugTracker = entityManager.find(org.bravibex.csp.core.bugtracker.domain.BugTracker.class, serverId);
        if (bugTracker == null) {
            throw new NoneSelectedJiraServerException("serverId");
        }
        return bugTracker;
    }

    /**
     * Rejects a name that is null, empty or whitespace only. It then rejects any name already used
     * by a sync of the plugin kind. The lookup uses name and kind only, so uniqueness spans all
     * projects, not just one.
     */
    public void validateName(String name) {
        if (StringUtils.isBlank(name)) {
            throwLocalePluginValidationException("henix.zalmetec.sync.dialog.add.emptyname");
        }
        List<RemoteSynchronisation> remoteSynchronisations = remoteSynchronisationDao.findByNameAndKind(
            name,
            "squash.tm.plugin.zalmetec"
        );
        if (!remoteSynchronisations.isEmpty()) {
            throw new NameAlreadyInUseException("server", name, "name");
        }
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void addFieldMapping(long projectId, FieldMapping mapping) {

        // Adding a mapping that hasFieldMapping already reports is refused with a localized
        // message naming its squash field; otherwise the mapping is appended and the configuration
        // stored.
        Configuration conf = dao.getConfigurationForProject(projectId);

        if (conf.hasFieldMapping(mapping)) {
            throw new PluginValidationException(
                inHelper.getMessage(
                    "henix.zalmetec.mappings.add.invalid",
                    new Object[] { mapping.getSquashField() },
                    "field mapping invalid",
                    LocaleContextHolder.getLocale()
                )
            );
        }

        conf.addFieldMapping(mapping);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void removeFieldMappings(long projectId, Collection<FieldMapping> mappings) {

        Configuration conf = dao.getConfigurationForProject(projectId);

        // Mappings are matched by id only; other fields of the passed objects are ignored. Unknown
        // ids and mappings that are not deletable are skipped silently. The configuration is
        // stored even when nothing was removed.
        for (FieldMapping map : mappings) {
            FieldMapping realItem = conf.getFieldMapping(map.getId());
            if (realItem != null && realItem.isDeletable()) {
                conf.removeFieldMapping(realItem);
            }
        }

        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void removeFieldMappingsByIds(long projectId, Collection<String> ids) {
        // Each id is wrapped with FieldMapping.byId so that removeFieldMappings, which reads only
        // getId, can be reused.
        Collection<FieldMapping> keys = new ArrayList<>(ids.size());

        for (String id : ids) {
            FieldMapping key = FieldMapping.byId(id);
            keys.add(key);
        }

        removeFieldMappings(projectId, keys);
    }

    /**
     * Checks run in this order: missing mapping, unchanged value, value already mapped, locked.
     * For example, a locked mapping set to its current value returns quietly, while the same
     * mapping set to a new unused value throws the locked-field RuntimeException.
     */
    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void updateFieldMappingSquashField(long projectId, String mappingId, String newValue) {
        Configuration conf = dao.getConfigurationForProject(projectId);

        FieldMapping mapping = conf.getFieldMapping(mappingId);

        if (mapping == null) {
            return; // nothing to do then
        }

        // no change
        if (mapping.getSquashField().equals(newValue)) {
            return;
        }

        // change and duplicate
        if (conf.hasFieldMapping(newValue)) {
            throw new PluginValidationException(
                inHelper.getMessage(
                    "henix.zalmetec.mappings.add.invalid",
                    new Object[] { newValue },
                    "field mapping invalid",
                    LocaleContextHolder.getLocale()
                )
            );
        }

        // change and unlocked
        if (mapping.isLocked()) {
            throw new RuntimeException("attempted to modify a locked field mapping '" + mappingId + "' !");
        }
        mapping.setSquashField(newValue);

        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void updateFieldMappingJiraField(Long projectId, String mappingId, String newValue) {
        // Unlike the squash-field update, this method has no unchanged-value shortcut and no
        // duplicate check. Only locked mappings are refused.
        Configuration conf = dao.getConfigurationForProject(projectId);

        FieldMapping mapping = conf.getFieldMapping(mappingId);

        if (mapping.isLocked()) {
            throw new RuntimeException("attempted to modify a locked field mapping '" + mappingId + "' !");
        }
        mapping.setJiraField(newValue);

        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void updateValueMappings(Long projectId, String newValueMapping) {
        // The raw string is stored exactly as given, not re-serialized from the parsed result. An
        // invalid document throws before the configuration is loaded or changed.
        valueMappingsYamlDeserializer.deserialize(newValueMapping); // this is to check for validity

        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setYamlFieldvalueMapping(newValueMapping);

        dao.storeConfigurationForProject(projectId, conf);
    }

    /**
     * Three outcomes. If the link exists and already holds newValue, it returns without storing.
     * If the link exists and differs, it is updated and stored. If no link has that id, the
     * configuration is stored unchanged. newValue must not be null when the link exists, since
     * equals is called on it.
     */
    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void updateRequirementLinkJiraField(Long projectId, String linkId, String newValue) {

        Configuration conf = dao.getConfigurationForProject(projectId);

        FieldLink link = conf.getFieldLink(linkId);

        // no change
        if (link != null && newValue.equals(link.getJiraField())) {
            return;
        }

        if (link != null) {
            link.setJiraField(newValue);
        }

        dao.storeConfigurationForProject(projectId, conf);
    }

    /**
     * Delete one or multiple remote synchronisations from the database
     */
    public void deleteJiraRemoteSynchronisations(List<Long> syncIds) {
        // Takes a list, which @PreAuthorize cannot check per id, so permission is checked for the
        // whole list before anything is removed.
        checkPermissionOnSyncIds(syncIds);
        customGenericProjectManager.removeSynchronisationsByIds(syncIds);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSync(long syncId, String bool) {
        RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
        // Boolean.parseBoolean yields true only for "true" in any letter case. For example, "TRUE"
        // gives true, while "yes", "1" or null give false.
        remoteSynchronisation.setSynchronisationEnable(Boolean.parseBoolean(bool));
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSyncName(long syncId, String newName) {
        // No trimming here, unlike creation. validateName also rejects a name already held by this
        // same sync, so renaming to the current name throws NameAlreadyInUseException.
        this.validateName(newName);
        RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
        remoteSynchronisation.setName(newName);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSyncSelectValue(long syncId, String selectValue) {
        // The blank check runs before the entity is loaded, so an invalid value never touches the
        // sync.
        if (StringUtils.isBlank(selectValue)) {
            throwLocalePluginValidationException("henix.zalmetec.sync.dialog.add.emptyvalue");
        }
        RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
        remoteSynchronisation.setSelectValue(selectValue);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSyncOwner(long syncId, Long ownerId) {
        // The grant-type check runs before the user lookup. An ownerId matching no user sets the
        // owner to null.
        RemoteSynchronisation remoteSynchronisationToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
        refuseOwnerOnClientCredentialsGrant(remoteSynchronisationToUpdate.getServer());
        User newOwner = entityManager.find(User.class, ownerId);
        remoteSynchronisationToUpdate.setOwner(newOwner);
    }

    /**
     * Shared by creation and changeSyncOwner. removeOwner does not call it, so an owner can always
     * be cleared.
     */
    private void refuseOwnerOnClientCredentialsGrant(ThirdPartyServer server) {
        if (clientCredentialsGrantServerResolver.usesClientCredentialsGrant(server)) {
            throw new ServiceAccountForbidsUserAuthenticationException();
        }
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void removeOwner(long syncId) {
        RemoteSynchronisation remoteSynchronisationToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
        remoteSynchronisationToUpdate.setOwner(null);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSyncAdditionalJQL(long syncId, String additionalJQL) {
        RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
        // The wrapper is built over the managed entity. Non-board syncs return unchanged, and a
        // null JQL is passed through as is.
        JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
        if (!jiraRemoteSynchronisation.isBoard()) {
            return;
        }
        jiraRemoteSynchronisation.setAdditionalJQL(additionalJQL);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void changeSyncSprintAdditionalJQL(long syncId, String sprintAdditionalJQL) {
        RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
        JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
        // This is a silent no-op unless the sync is a board with sprint synchronisation enabled.
        if (jiraRemoteSynchronisation.isBoard() && jiraRemoteSynchronisation.isSprintSynchronisationEnable()) {
            jiraRemoteSynchronisation.setSprintAdditionalJQL(sprintAdditionalJQL);
        }
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraStatusField(long projectId, String jiraStatusField) {
        // The seven change*Field methods share this load, set, store cycle. They do no validation,
        // so null or empty values are stored as given.
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setStatusField(jiraStatusField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraRedactionField(long projectId, String jiraRedactionField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setRedactionProgressField(jiraRedactionField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraRedactionRatioField(long projectId, String jiraRedactionRatioField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setRedactionRatioField(jiraRedactionRatioField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraVerificationField(long projectId, String jiraVerificationField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setVerificationProgressField(jiraVerificationField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraVerificationRatioField(long projectId, String jiraVerificationRatioField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setVerificationRatioField(jiraVerificationRatioField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraValidationField(long projectId, String jiraValidationField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setValidationProgressField(jiraValidationField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public void changeJiraValidationRatioField(long projectId, String jiraValidationRatioField) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setValidationRatioField(jiraValidationRatioField);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
    public void commandFullSynchronisation(long syncId) {
        // Guarded entry point. The unsecured variant below is also used for project-wide runs
        // whose permission was checked on the target project.
        commandFullSynchronisationUnsecured(syncId);
    }

    private void commandFullSynchronisationUnsecured(long syncId) {
        LOGGER.info("[JIRA-SYNC] : Command given to perform full synchronisation on {}", syncId);

        // A full synchronisation is only requested here, through the reset of the remote
        // last-updated marker. Nothing is fetched from Jira in this call.
        this.requirementSyncExtenderDao.resetRemoteLastUpdated(syncId);
    }

    /**
     * Permission is checked only on the target project; the template's configuration is read
     * without a check. On success, the target's configuration is overwritten and a full resync is
     * requested for each plugin sync of the target. Without a template configuration, nothing
     * changes and only a log line is written.
     */
    @PreAuthorize("hasPermission(#targetProjectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
    public void synchronizeTemplateConfiguration(Long templateId, Long targetProjectId) {
        Configuration conf = dao.getConfigurationForProject(templateId);
        if (conf != null) {
            dao.storeConfigurationForProject(targetProjectId, conf);
            commandFullSynchronisationForProject(targetProjectId);
        } else {
            LOGGER.info(
                "[JIRA-SYNC] : No configuration to copy from template {} to project {}",
                templateId,
                targetProjectId
            );
        }
    }

    private void commandFullSynchronisationForProject(Long projectId) {
        LOGGER.info("[JIRA-SYNC] : Forcing all synchronisations for {}", projectId);
        // Queries by the plugin kind, so syncs of other kinds in the project are not reset.
        List<JiraRemoteSynchronisation> jiraRemoteSynchronisations = this.findRemoteSyncForProject(
                projectId,
                "squash.tm.plugin.zalmetec"
            );
        jiraRemoteSynchronisations.forEach(jiraRemoteSynchronisation ->
            commandFullSynchronisationUnsecured(jiraRemoteSynchronisation.getId())
        );
    }

    /**
     * projectId serves only the permission check; the server is loaded by serverId alone. An
     * unknown serverId hands null to clientProvider.
     */
    @PreAuthorize(
        "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')"
    )
    public CredentialStatusDto getCredentialsStatus(long projectId, Long serverId) {
        BugTracker bugTracker = entityManager.find(org.bravibex.csp.core.bugtracker.domain.BugTracker.class, serverId);
        return clientProvider.getCredentialsStatus(bugTracker);
    }

    /**
     * Does nothing for an unknown id. Otherwise the sprint settings are cleared on the wrapper,
     * the entity is persisted, and customGenericProjectManager then removes the sprint
     * synchronisation data for this single id.
     */
    @PreAuthorize("hasPermission(#syncId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
    public void deleteSprintSync(long syncId) {
        RemoteSynchronisation currentSync = entityManager.find(RemoteSynchronisation.class, syncId);
        if (Objects.isNull(currentSync)) {
            return;
        }
        JiraRemoteSynchronisation jiraCurrentRemoteSynchro = new JiraRemoteSynchronisation(currentSync);
        jiraCurrentRemoteSynchro.removeSprintSynchronisation();
        entityManager.persist(jiraCurrentRemoteSynchro.getRemoteSynchronisation());
        customGenericProjectManager.removeSprintSynchronisationBySyncIds(Collections.singletonList(syncId));
    }

    public JiraRemoteSynchronisation updateSynchronizationFromModel(JiraRemoteSynchronisationModel syncUpdateModel) {
        // The sync id lives inside the model, out of reach of @PreAuthorize, so permission is
        // checked here before any change.
        checkPermissionOnSyncIds(Collections.singletonList(syncUpdateModel.getId()));
        return handleUpdate(syncUpdateModel, UPDATE_SYNC);
    }

    /**
     * Works on a sync the caller has already built. The sprint path is not validated against the
     * project, only required to be non-empty. Persist happens without a flush, so errors may
     * appear only at commit.
     */
    public JiraRemoteSynchronisation createSprintSynchronisationWithoutValidation(
        JiraRemoteSynchronisation jiraRemoteSynchronisation,
        JiraRemoteSynchronisationModel syncUpdateModel
    ) {
        checkPermissionOnSyncIds(Collections.singletonList(jiraRemoteSynchronisation.getId()));
        createSprintSynchroWithModelValues(jiraRemoteSynchronisation, syncUpdateModel);
        entityManager.persist(jiraRemoteSynchronisation.getRemoteSynchronisation());
        return jiraRemoteSynchronisation;
    }

    public JiraRemoteSynchronisation createSprintSynchronisation(JiraRemoteSynchronisationModel syncUpdateModel) {
        // Unlike the variant without validation, this path validates the sprint path against the
        // owning project's name before applying it.
        checkPermissionOnSyncIds(Collections.singletonList(syncUpdateModel.getId()));
        return handleUpdate(syncUpdateModel, CREATE_SPRINT_SYNC);
    }

    private JiraRemoteSynchronisation handleUpdate(
        JiraRemoteSynchronisationModel syncUpdateModel,
        String action
    ) {
        // Paths are cleaned before use, so the sprint path validated and stored below is the
        // cleaned one.
        syncUpdateModel.cleanPaths();
        RemoteSynchronisation currentSync = entityManager.find(
            RemoteSynchronisation.class,
            syncUpdateModel.getId()
        );
        JiraRemoteSynchronisation jiraCurrentRemoteSynchro = new JiraRemoteSynchronisation(currentSync);
        switch (action) {
            case UPDATE_SYNC ->
                {
                    updateSynchroWithModelValues(jiraCurrentRemoteSynchro, syncUpdateModel);
                    entityManager.persist(jiraCurrentRemoteSynchro.getRemoteSynchronisation());
                    return jiraCurrentRemoteSynchro;
                }
            case CREATE_SPRINT_SYNC ->
                {
                    remoteSynchronisationService.validatePathForSprintSync(
                        currentSync.getProject().getName(),
                        syncUpdateModel.getSprintSynchronisationPath()
                    );
                    createSprintSynchroWithModelValues(jiraCurrentRemoteSynchro, syncUpdateModel);
                    entityManager.persist(jiraCurrentRemoteSynchro.getRemoteSynchronisation());
                    return jiraCurrentRemoteSynchro;
                }
            default -> throw new IllegalArgumentException("Unexpected value for action: " + action);
        }
    }

    /**
     * Partial update: a null field leaves the stored value unchanged, while an empty string
     * overwrites it. For example, a null selectValue with additionalJQL "" keeps the select value
     * and clears the JQL. There are no board, sprint or blank-value checks here, unlike the
     * single-field change methods.
     */
    private void updateSynchroWithModelValues(JiraRemoteSynchronisation jiraCurrentRemoteSynchro, JiraRemoteSynchronisationModel syncUpdateModel) {
        String newSelectValue = syncUpdateModel.getSelectValue();
        if (newSelectValue != null) {
            jiraCurrentRemoteSynchro.setSelectValue(newSelectValue);
        }
        String newAdditionalJQL = syncUpdateModel.getAdditionalJQL();
        if (newAdditionalJQL != null) {
            jiraCurrentRemoteSynchro.setAdditionalJQL(newAdditionalJQL);
        }
        String newSprintAdditionalJQL = syncUpdateModel.getSprintAdditionalJQL();
        if (newSprintAdditionalJQL != null) {
            jiraCurrentRemoteSynchro.setSprintAdditionalJQL(newSprintAdditionalJQL);
        }
    }

    private void createSprintSynchroWithModelValues(
        JiraRemoteSynchronisation jiraCurrentRemoteSynchro,
        JiraRemoteSynchronisationModel syncUpdateModel
    ) {
        String newSprintSynchronisationPath = syncUpdateModel.getSprintSynchronisationPath();
        // Only null and "" are rejected, so a whitespace-only path passes this check.
        if (newSprintSynchronisationPath == null || "".equals(newSprintSynchronisationPath)) {
            throw new PathValidationDomainException(ConfigurationService.SPRINT_SYNC_PATH_FIELD);
        }
        jiraCurrentRemoteSynchro.setSprintSynchronisationPath(newSprintSynchronisationPath);
        String newSprintAdditionalJQL = syncUpdateModel.getSprintAdditionalJQL();
        if (newSprintAdditionalJQL != null) {
            jiraCurrentRemoteSynchro.setSprintAdditionalJQL(newSprintAdditionalJQL);
        }
        jiraCurrentRemoteSynchro.sprintRestrictedToActiveSprint(syncUpdateModel.isSprintRestrictedToActiveSprint());
        // Sprint sync is always switched on here, whatever the model's flag says.
        jiraCurrentRemoteSynchro.sprintSynchronisationEnable(true);
        // Runs last, on the already updated object, so the remote check sees the new path and JQL.
        // It is unconditional here, unlike creation, where model.isCheckMaxItems gates it.
        checkIfMaxNumberOfIssuesInPerimeterExceeded(jiraCurrentRemoteSynchro, true);
    }

    /**
     * Checks MANAGE_PROJECT on RemoteSynchronisation for every id in the list. It is used where
     * the ids come from a list or a model rather than a method parameter.
     */
    private void checkPermissionOnSyncIds(List<Long> syncIds) {
        permissionEvaluationService.checkPermission(
            syncIds,
            Permissions.MANAGE_PROJECT.name(),
            RemoteSynchronisation.class.getName()
        );
    }

    /**
     * Never returns normally, but being void, the compiler cannot know that, so callers carry on
     * as if it might. The message is translated with the current request locale.
     */
    private void throwLocalePluginValidationException(String key) {
        throw new LocalePluginValidationException(inHelper.internationalize(key, LocaleContextHolder.getLocale()));
    }
}
