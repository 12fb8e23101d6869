/*
 * Creates, edits and deletes a project's GitLab remote synchronisations, and edits the project's
 * plugin configuration: field mappings, YAML value mappings and test-reporting options.
 * Synchronisation attributes are read and written through a GitLabRemoteSynchronisation wrapper
 * around the managed RemoteSynchronisation entity. Sprint mappings and display-state flags are
 * kept per sync id in a separate configuration, read and written through configurationDao. Field
 * mappings and reporting flags live in a UserConfiguration that each method fetches from
 * userConfigurationService, changes and writes back whole through pluginRequirementDao. Creating a
 * sync validates its name, template status and paths before it builds, size-checks and persists
 * the sync; a project bound to a template then gets the template's configuration copied in and
 * every sync reset for a full synchronisation.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jooq.tools.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.SynchronisationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.CreateSynchronisationModel;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabField;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PersistedConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.FieldMappingAlreadyExistsException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.NoneSelectedGitLabServerException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.UnauthorisedCufMappingException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.Xsquash4GitLabConfigurationException;
import org.bravibex.tm.plugin.xsquash4gitlab.helpers.ValueMappingsYamlDeserializer;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.ConfigurationDao;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.PluginRequirementDao;
import org.bravibex.tm.service.internal.repository.CustomFieldDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.project.CustomGenericProjectManager;
import org.bravibex.tm.service.remotesynchronisation.RemoteSynchronisationService;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.templateplugin.TemplateConfigurablePluginBindingService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import tools.jackson.core.JacksonException;

@Service("squash.tm.plugin.xsquash4gitlab.configurationService")
@Transactional
public class ConfigurationService {

	public static final WorkspaceType CONFIGURING_WORKSPACE = WorkspaceType.CAMPAIGN_WORKSPACE;

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationService.class);

	public static final String CONFIGURATION_ERROR_MESSAGE = "Unable to fetch the configuration from project ";

	/**
	 * #syncId binds to the method parameter named syncId, so every method that uses this
	 * expression must keep that parameter name; a project manager or an admin passes.
	 */
	private static final String MANAGE_SYNC_OR_ROLE_ADMIN = "hasPermission(#syncId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')";

	/**
	 * The only custom field input types allowed on the Squash side of a mapping whose GitLab field
	 * is State; both State checks below test against this list.
	 */
	private static final List<InputType> ACCEPTED_INPUT_TYPES_FOR_GITLAB_ISSUE_STATE_FIELD = List.of(InputType.PLAIN_TEXT, InputType.RICH_TEXT, InputType.TAG);

	/**
	 * Container-managed persistence context, used for find, persist, flush and getReference on
	 * synchronisations, projects and bug trackers.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	private final RemoteSynchronisationDao remoteSynchronisationDao;
	private final RequirementSyncExtenderDao requirementSyncExtenderDao;
	private final ConfigurationDao configurationDao;
	private final RemoteSynchronisationService remoteSynchronisationService;
	private final InternationalizationHelper internationalizationHelper;

	private final PluginRequirementDao pluginRequirementDao;

	private final UserConfigurationService userConfigurationService;

	private final CustomGenericProjectManager customGenericProjectManager;

	private final ValueMappingsYamlDeserializer valueMappingsYamlDeserializer;

	private final PermissionEvaluationService permissionEvaluationService;

	private final GitLabPerimeterService gitLabPerimeterService;

	private final GenericProjectDao genericProjectDao;

	private final CustomFieldDao customFieldDao;

	private final TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService;



	/**
	 * All collaborators come in through the constructor; only the EntityManager is field-injected.
	 */
	public ConfigurationService(RemoteSynchronisationDao remoteSynchronisationDao,
			RemoteSynchronisationService remoteSynchronisationService,
			RequirementSyncExtenderDao requirementSyncExtenderDao,
			ConfigurationDao configurationDao,
			InternationalizationHelper internationalizationHelper,
			PluginRequirementDao pluginRequirementDao,
			UserConfigurationService userConfigurationService,
			CustomGenericProjectManager customGenericProjectManager,
			ValueMappingsYamlDeserializer valueMappingsYamlDeserializer,
			PermissionEvaluationService permissionEvaluationService,
			GitLabPerimeterService gitLabPerimeterService,
			GenericProjectDao genericProjectDao,
			CustomFieldDao customFieldDao,
			TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService
			) {
		this.remoteSynchronisationDao = remoteSynchronisationDao;
		this.remoteSynchronisationService = remoteSynchronisationService;
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.configurationDao = configurationDao;
		this.internationalizationHelper = internationalizationHelper;
		this.pluginRequirementDao = pluginRequirementDao;
		this.userConfigurationService = userConfigurationService;
		this.customGenericProjectManager = customGenericProjectManager;
		this.valueMappingsYamlDeserializer = valueMappingsYamlDeserializer;
		this.permissionEvaluationService = permissionEvaluationService;
		this.gitLabPerimeterService = gitLabPerimeterService;
		this.genericProjectDao = genericProjectDao;
		this.customFieldDao = customFieldDao;
		this.templateConfigurablePluginBindingService = templateConfigurablePluginBindingService;
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public SynchronisationDto createNewSynchronisation(long projectId, CreateSynchronisationModel model) {

		String modelName = model.getName();

		// Trimming before validateName means a whitespace-only name fails as blank, and the
		// uniqueness check compares the trimmed name that is later stored.
		model.setName(modelName.trim());

		validateName(model.getName());
		// A template project cannot own synchronisations; this is checked before any path
		// validation or entity lookup.
		checkProjectIsNotATemplate(projectId);

		model.cleanPaths();

		// The project name is needed because the path checks below receive the path with its
		// leading project segment removed by pathInProject.
		Project project = entityManager.find(Project.class, projectId);

		// check the sync paths. If invalid an exception is thrown
		remoteSynchronisationService.validatePathForRequirementSync(project.getName(), pathInProject(model.getSynchronisationPath()));
		// The sprint path is validated only when the model enables sprint synchronisation;
		// otherwise its value is not checked.
		if (model.isSprintSynchronisationEnable()) {
			remoteSynchronisationService.validatePathForSprintSync(project.getName(), pathInProject(model.getSprintSynchronisationPath()));
		}

		try {
			// Building the remote sync
			GitLabRemoteSynchronisation sync = buildGitLabRemoteSynchronisationFromModel(project, model);

			// The perimeter size check runs before persist, so an oversized perimeter rejects the
			// creation without storing anything.
			checkMaxItems(model, sync);

			entityManager.persist(sync.getRemoteSynchronisation());
			// The generated id is needed right away, because saveConfiguration keys the sprint
			// mappings by sync.getId() and the returned DTO carries it.
			entityManager.flush(); // force generation of the sync id
			// Mappings and display state are stored only for sprint-enabled syncs, which matches
			// transformRemoteSynchronisationInDto reading them only in that case.
			if (sync.isSprintSynchronisationEnable()) {
				configurationDao.saveConfiguration(projectId, sync.getId(), model.getMappings(), model.isDisplayState());
			}
			// For a project bound to a template, the template's configuration is copied into the
			// project and its syncs, the new one included, and every sync of the project is reset
			// for a full synchronisation.
			if (project.isBoundToTemplate()) {
				GenericProject template = project.getTemplate();
				synchronizeTemplateConfiguration(template.getId(), projectId);
			}

			return transformRemoteSynchronisationInDto(sync.getRemoteSynchronisation());
		} catch (JacksonException ioException) {
			// could not write configuration ? throw
			throw new Xsquash4GitLabConfigurationException("Could not create synchronisation.", ioException);
		}

	}
	/**
	 * Adds sprint synchronisation to an existing sync. A throwaway sync built from the model,
	 * never persisted, is used only to check the sprint perimeter size; the stored entity is
	 * changed afterwards. The model must still carry a server id and a hierarchy, because the
	 * builder needs them.
	 */
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public SynchronisationDto createNewSprintSynchronisation(long syncId, CreateSynchronisationModel model) {
		model.cleanPaths();

		RemoteSynchronisation syncToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
		// validate path for sprint sync
		remoteSynchronisationService.validatePathForSprintSync(syncToUpdate.getProject().getName(), pathInProject(model.getSprintSynchronisationPath()));
		// build a temporary sync from the model to check the size of the sprint perimeter
		try {
			// Building the remote sync
			GitLabRemoteSynchronisation syncToTest = buildGitLabRemoteSynchronisationFromModel(syncToUpdate.getProject(), model);

			// The true flag selects the sprint perimeter, as in checkMaxItems. Unlike creation,
			// this check runs whatever model.isCheckMaxItems() says.
			gitLabPerimeterService.checkIfMaxNumberOfIssuesInPerimeterExceeded(syncToTest, true);
		} catch (JacksonException ioException) {
			// could not write configuration ? throw
			throw new Xsquash4GitLabConfigurationException("Could not create sprint synchronisation.", ioException);
		}
		return updateSynchronisationWithSprintAttributesFromModel(model, syncToUpdate);
	}

	/**
	 * Turns sprint synchronisation on and sets its path on the stored entity, then hands over to
	 * the board/filter update, which also saves the mappings and display state.
	 */
	private SynchronisationDto updateSynchronisationWithSprintAttributesFromModel(CreateSynchronisationModel model, RemoteSynchronisation syncToUpdate) {
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(syncToUpdate);

		try {
			gitLabRemoteSynchronisation.setSprintSynchronisationEnable(true);
			gitLabRemoteSynchronisation.setSprintSynchronisationPath(model.getSprintSynchronisationPath());
		} catch (JacksonException e) {
			throw new Xsquash4GitLabConfigurationException("Could not update synchronisation.", e);
		}
		return updateSprintBoardOrFiltersFromModel(gitLabRemoteSynchronisation, model);
	}

	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public SynchronisationDto updateSprintSynchronisation(long syncId, CreateSynchronisationModel model) {
		RemoteSynchronisation syncToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(syncToUpdate);
		return updateSprintBoardOrFiltersFromModel(gitLabRemoteSynchronisation, model);
	}

	/**
	 * Only the value for the chosen select type is kept and the other is cleared. For example,
	 * type "BOARD" stores the sprint select value with null filters, and "ISSUE", or any other
	 * type, stores the filters with a null select value.
	 */
	private SynchronisationDto updateSprintBoardOrFiltersFromModel(GitLabRemoteSynchronisation gitLabRemoteSynchronisation, CreateSynchronisationModel model) {
		try {
			gitLabRemoteSynchronisation.setSprintRemoteSelectType(model.getSprintRemoteSelectType());
			if (GitLabRemoteSelectType.BOARD.name().equals(model.getSprintRemoteSelectType())) {
				gitLabRemoteSynchronisation.setSprintSelectValue(model.getSprintSelectValue());
				gitLabRemoteSynchronisation.setSprintFilterValues(null);
			} else {
				gitLabRemoteSynchronisation.setSprintSelectValue(null);
				gitLabRemoteSynchronisation.setSprintFilterValues(model.getSprintFilterValues());
			}
			// Mappings and display state are rewritten for this sync id on every update, including
			// when only the board changed.
			configurationDao.saveConfiguration(
					gitLabRemoteSynchronisation.getProject().getId(),
					gitLabRemoteSynchronisation.getId(),
					model.getMappings(),
					model.isDisplayState()
			);
		} catch (JacksonException e) {
			throw new Xsquash4GitLabConfigurationException("Could not update synchronisation.", e);
		}
		return transformRemoteSynchronisationInDto(gitLabRemoteSynchronisation.getRemoteSynchronisation());
	}

	/**
	 * Sets per-sync status label options. It is rejected when the project's configuration is bound
	 * to a template, because applying the template overwrites these same two values on every sync
	 * of the project.
	 */
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public SynchronisationDto updateSynchronisationReporting(long syncId, boolean statusLabelEnabled, String statusLabelPrefix) {
		RemoteSynchronisation syncToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
		checkProjectSyncConfIsNotBoundToTemplate(syncToUpdate.getProject().getId());
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(syncToUpdate);

		LOGGER.info("Setting status label enabled to {} with prefix \"{}\" for synchronisation ID {}", statusLabelEnabled, statusLabelPrefix, syncId);
		try {
			gitLabRemoteSynchronisation.setStatusLabelEnabled(statusLabelEnabled);
			gitLabRemoteSynchronisation.setStatusLabelPrefix(statusLabelPrefix);
		} catch (JacksonException e) {
			throw new Xsquash4GitLabConfigurationException("Could not update synchronisation.", e);
		}
		return transformRemoteSynchronisationInDto(gitLabRemoteSynchronisation.getRemoteSynchronisation());
	}

	/**
	 * Reads the stored configuration for the project and looks up the mappings of one sync id. A
	 * JacksonException while reading is rethrown as a BugTrackerLocalException naming the project.
	 */
	public Mappings getMappingsFromProjectAndSync(Long projectId, Long syncId){
		try {
			PersistedConfiguration persistedConfiguration = configurationDao.loadOrGetDefaultConfiguration(projectId);
			return persistedConfiguration.getMappingsBySyncIds().get(syncId);
		} catch (JacksonException e){
			throw new BugTrackerLocalException("Cannot read configuration for project " + projectId, e);
		}
	}

	/**
	 * Returns the display-state flags keyed by sync id, read from the same project configuration
	 * as the mappings.
	 */
	public Map<Long, Boolean> getDisplayStateBySyncIdFromProject(long projectId) {
		try {
			PersistedConfiguration persistedConfiguration = configurationDao.loadOrGetDefaultConfiguration(projectId);
			return persistedConfiguration.getDisplayStateBySyncId();
		} catch (JacksonException e){
			throw new BugTrackerLocalException("Cannot read configuration for project " + projectId, e);
		}
	}

	/**
	 * Removes sprint synchronisation from three places: the sprint attributes on the sync, the
	 * sync's entries in the plugin configuration, and the sprint synchronisation records handled
	 * by customGenericProjectManager. The main synchronisation itself stays.
	 */
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public SynchronisationDto deleteSprintSynchronisation(long syncId) {
		RemoteSynchronisation syncToUpdate = entityManager.find(RemoteSynchronisation.class, syncId);
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(syncToUpdate);
		try {
			gitLabRemoteSynchronisation.removeSprintSynchronisation();
			configurationDao.removeSyncPropertyBindings(syncToUpdate.getProject().getId(), Collections.singletonList(syncId));
		} catch (JacksonException e) {
			throw new Xsquash4GitLabConfigurationException("Could not delete sprint synchronisation.", e);
		}
		// This call sits outside the try block because only the wrapper and configurationDao steps
		// are wrapped for JacksonException.
		customGenericProjectManager.removeSprintSynchronisationBySyncIds(Collections.singletonList(syncId));
		return transformRemoteSynchronisationInDto(gitLabRemoteSynchronisation.getRemoteSynchronisation());
	}

	/**
	 * When the model turns the check off, nothing is checked. Otherwise the main perimeter is
	 * always checked, and the sprint perimeter only when sprint synchronisation is on.
	 */
	private void checkMaxItems(CreateSynchronisationModel model, GitLabRemoteSynchronisation sync) {
		if (model.isCheckMaxItems()) {
			gitLabPerimeterService.checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, false);
			if (model.isSprintSynchronisationEnable()) {
				gitLabPerimeterService.checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, true);
			}
		}
	}

	/**
	 * Validates the first step of the creation form without persisting anything: the project must
	 * exist, the name must be non-blank and unused, and the main path must pass the host's check.
	 */
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void validateFormStepOne(long projectId, CreateSynchronisationModel model) {
		Project project = entityManager.find(Project.class, projectId);
		if (Objects.isNull(project)) {
			throw new Xsquash4GitLabConfigurationException("Project not found");
		}
		validateName(model.getName());
		model.cleanPaths();
		remoteSynchronisationService.validatePathForRequirementSync(project.getName(), pathInProject(model.getSynchronisationPath()));
	}

	/**
	 * An empty id list does nothing. The annotation only checks projectId, so each sync id gets
	 * its own MANAGE_PROJECT check before any removal starts.
	 */
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void deleteRemoteSynchronisations(long projectId, List<Long> syncIds) {
		if (!syncIds.isEmpty()) {
			checkPermissionOnSyncIds(syncIds);
			customGenericProjectManager.removeSynchronisationsByIds(syncIds);
			// After the syncs are removed, their entries in the project's plugin configuration are
			// removed too.
			configurationDao.removeSyncPropertyBindings(projectId, syncIds);
		}
	}

	// creates the GitLabRemoteSynchronisation from data of the createSync model, throws NoneSelectedGitLabServerException
	// if the serverId in the sync model is null or 0.
	public GitLabRemoteSynchronisation buildGitLabRemoteSynchronisationFromModel(Project project, CreateSynchronisationModel model) {
		// Builds a new, unpersisted entity; the caller decides whether to persist it.
		RemoteSynchronisation remoteSync = new RemoteSynchronisation();
		String modelRemoteSelectType = model.getRemoteSelectType();
		Long modelServerId = model.getServerId();
		String modelHierarchy = model.getHierarchy();

		// The same kind literal is used by validateName and getRemoteSynchronisationsByProject to
		// find this plugin's syncs.
		remoteSync.setKind("squash.tm.plugin.xsquash4gitlab");
		remoteSync.setName(model.getName());
		remoteSync.setProject(Objects.requireNonNull(project));
		remoteSync.setSynchronisationEnable(true);
		remoteSync.setSelectType(modelRemoteSelectType);

		if (modelServerId != null && !modelServerId.equals(0L)) {
			BugTracker bugTracker = entityManager.find(BugTracker.class, modelServerId);
			// An id with no BugTracker makes requireNonNull throw a NullPointerException, not
			// NoneSelectedGitLabServerException.
			remoteSync.setServer(Objects.requireNonNull(bugTracker));

			// Plugin-specific attributes go through the wrapper; callers wrap this builder in a
			// try/catch for JacksonException.
			GitLabRemoteSynchronisation sync = new GitLabRemoteSynchronisation(remoteSync);
			sync.setSynchronisationPath(model.getSynchronisationPath().trim());
			sync.setPerimeter(model.getPerimeter().trim());
			// valueOf throws IllegalArgumentException for a hierarchy name that is not a
			// SyncedRequirementHierarchy constant.
			sync.setSyncedRequirementHierarchy(SyncedRequirementHierarchy.valueOf(modelHierarchy));
			sync.setStatusLabelEnabled(model.isStatusLabelEnabled());
			sync.setStatusLabelPrefix(model.getStatusLabelPrefix());

			// A BOARD sync stores the board id as the entity's select value and an ISSUE sync
			// stores filter values; any other type sets neither.
			if (modelRemoteSelectType.equals(GitLabRemoteSelectType.BOARD.name())) {
				remoteSync.setSelectValue(model.getBoardId());
			} else if (modelRemoteSelectType.equals(GitLabRemoteSelectType.ISSUE.name())) {
				sync.setFilterValues(model.getFilterValues());
			}

			// Sprint settings are read only for MILESTONE or ITERATION hierarchies; for any other
			// hierarchy the sprint enable flag is not set on the wrapper.
			if (modelHierarchy.equals(SyncedRequirementHierarchy.MILESTONE.name()) || modelHierarchy.equals(SyncedRequirementHierarchy.ITERATION.name())) {
				boolean isSprintSynchronisationEnable = model.isSprintSynchronisationEnable();
				sync.setSprintSynchronisationEnable(isSprintSynchronisationEnable);
				if (isSprintSynchronisationEnable) {
					String modelSprintRemoteSelectType = model.getSprintRemoteSelectType();
					sync.setSprintSynchronisationPath(model.getSprintSynchronisationPath());
					sync.setSprintRemoteSelectType(modelSprintRemoteSelectType);
					if (modelSprintRemoteSelectType.equals(GitLabRemoteSelectType.BOARD.name())) {
						sync.setSprintSelectValue(model.getSprintSelectValue());
					} else if (modelSprintRemoteSelectType.equals(GitLabRemoteSelectType.ISSUE.name())) {
						sync.setSprintFilterValues(model.getSprintFilterValues());
					}
				}
			}
			return sync;
		} else {
			throw new NoneSelectedGitLabServerException("serverId");
		}
	}

	/**
	 * The synchronisation paths start with the project's name (the folder resolvers read them so); the host's path
	 * checks read them from the project on.
	 */
	private static String pathInProject(String path) {
		// The lookbehind splits on the first slash that is not escaped by a backslash, with a
		// limit of 2. For example, "Proj/Reqs/Sprint" gives "Reqs/Sprint", and "Proj\/A/B" gives
		// "B". A path with no unescaped slash, such as "Proj", comes back unchanged, and null
		// comes back as null.
		String[] projectAndPath = path == null ? new String[0] : path.split("(?<!\\\\)/", 2);
		return projectAndPath.length == 2 ? projectAndPath[1] : path;
	}

	/**
	 * Names must be unique across all syncs of this plugin kind, not only within one project. A
	 * blank name is reported before the DAO is queried.
	 */
	private void validateName(String name) {
		if (StringUtils.isBlank(name)) {
			throw new RequiredFieldException("name");
		}

		List<RemoteSynchronisation> existingSynchronisations = remoteSynchronisationDao.findByNameAndKind(
				name,
				"squash.tm.plugin.xsquash4gitlab"
		);

		if (!existingSynchronisations.isEmpty()) {
			throw new NameAlreadyInUseException("RemoteSynchronisation", name, "name");
		}
	}

	/**
	 * Relies only on genericProjectDao's template flag; the project entity is not loaded.
	 */
	private void checkProjectIsNotATemplate(long projectId) {
		boolean isTemplate = genericProjectDao.isProjectTemplate(projectId);
		if (isTemplate) {
			throw new Xsquash4GitLabConfigurationException("The project is a template");
		}
	}

	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public void toggleSync(Long syncId, boolean isEnabled) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		remoteSynchronisation.setSynchronisationEnable(isEnabled);
	}

	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public void updateFilterValues(long syncId, List<SynchronisationFilterValue> filterValues) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(remoteSynchronisation);
		gitLabRemoteSynchronisation.setFilterValues(filterValues);
	}

	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public void updateBoard(long syncId, String boardId) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		remoteSynchronisation.setSelectValue(boardId);
	}

	/**
	 * Each sync is turned into a DTO, which reads the user configuration and, for sprint-enabled
	 * syncs, the mappings and display state.
	 */
	public List<SynchronisationDto> getRemoteSynchronisationsByProject(long projectId) {
		return remoteSynchronisationDao.findByProjectIdAndKind(projectId, "squash.tm.plugin.xsquash4gitlab").stream()
				.map(this::transformRemoteSynchronisationInDto)
				.toList();
	}

	/**
	 * Builds the DTO. Mappings stay empty and display state stays null unless sprint
	 * synchronisation is on. Display state defaults to true for a sync with no stored flag; for
	 * example, stored flags {7: false} give false for sync 7 and true for sync 8.
	 */
	private SynchronisationDto transformRemoteSynchronisationInDto(RemoteSynchronisation remoteSync) {
		// gather from DAOs
		Mappings mappings = Mappings.empty();
		Boolean displayState = null;
		if (GitLabRemoteSynchronisation.isSprintSynchronisationEnable(remoteSync)) {
			// May return null when the configuration has no mappings entry for this sync.
			mappings = getMappingsFromProjectAndSync(remoteSync.getProject().getId(), remoteSync.getId());
			Map<Long, Boolean> displayStateBySyncId = getDisplayStateBySyncIdFromProject(remoteSync.getProject().getId());
			displayState = displayStateBySyncId.getOrDefault(remoteSync.getId(), true);
		}
		// The user configuration is loaded for every DTO, sprint-enabled or not.
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(remoteSync.getProject().getId());

		return SynchronisationDto.fromRemoteSynchronisationAndConfiguration(remoteSync, mappings, displayState, userConfiguration);
	}

	/**
	 * The secured entry point; the unsecured variant is shared with the project-wide loop, which
	 * runs after the caller's project permission was checked.
	 */
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public void commandFullSynchronisation(Long syncId) {
		commandFullSynchronisationUnsecured(syncId);
	}

	private void commandFullSynchronisationUnsecured(Long syncId) {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[Xsquash4GitLab] : Command given to perform full synchronisation on {}", syncId);
		}
		// The only action is resetting the sync's remote last-updated value through
		// requirementSyncExtenderDao; no synchronisation runs inside this call.
		requirementSyncExtenderDao.resetRemoteLastUpdated(syncId);
	}

	/**
	 * Builds full DTOs, with their configuration reads, only to collect the ids of the project's
	 * syncs.
	 */
	private void commandFullSynchronisationForProject(Long projectId) {
		LOGGER.info("[Xsquash4GitLab] : Command given to perform full synchronisation for {}", projectId);
		List<SynchronisationDto> synchronisations = getRemoteSynchronisationsByProject(projectId);
		synchronisations.forEach(synchronisation -> commandFullSynchronisationUnsecured(synchronisation.getId()));
	}

	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public void updateName(long syncId, String newName) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		// Returning early on an unchanged name stops validateName from rejecting the sync for
		// clashing with its own name.
		if (remoteSynchronisation.getName().equals(newName)) {
			return;
		}
		validateName(newName);
		remoteSynchronisation.setName(newName);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void addFieldMapping(Long projectId, FieldMapping mapping) {
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);

		if (userConfiguration.hasFieldMapping(mapping.getSquashField())) {
			throw new FieldMappingAlreadyExistsException();
		}

		userConfiguration.addFieldMapping(mapping);
		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public FieldMapping updateFieldMappingSquashField(Long projectId, String mappingId, String newValue) {
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		FieldMapping mapping = userConfiguration.getFieldMapping(mappingId);

		if (mapping == null) {
			return null;
		}

		if (mapping.getSquashField().equals(newValue)) {
			return mapping;
		}

		if (userConfiguration.hasFieldMapping(newValue)) {
			throw new PluginValidationException(
					internationalizationHelper.getMessage(
							"henix.xsquash4gitlab.mappings.add.invalid",
							new Object[]{newValue},
							"field mapping invalid",
							LocaleContextHolder.getLocale()
					));
		}

		if (mapping.isLocked()) {
			throw new IllegalArgumentException("attempted to modify a locked field mapping '" + mappingId + "' !");
		}

		// The State check uses the mapping's current GitLab field, before any built-in default
		// replaces it.
		checkAvailableSquashMappingsForGitLabStateField(mapping.getGitLabField(), newValue);

		mapping.setSquashField(newValue);
		// When the new Squash field has a built-in GitLab field, that field replaces the mapping's
		// GitLab field; when the Optional is empty, the GitLab field is kept.
		Optional<String> defaultGitLabValue = FieldMapping.getBuiltinMappingGitLabField(newValue);
		defaultGitLabValue.ifPresent(mapping::setGitLabField);

		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);

		return mapping;
	}

	/**
	 * Acts only when the GitLab field is State. A code with no matching custom field passes, and a
	 * custom field passes only with a plain text, rich text or tag input type.
	 */
	private void checkAvailableSquashMappingsForGitLabStateField(String gitLabFieldId, String newCufCode) {
		if (GitLabField.STATE.rawValue.equals(gitLabFieldId)) {
			CustomField newCuf = customFieldDao.findByCode(newCufCode);
			if (newCuf != null && !ACCEPTED_INPUT_TYPES_FOR_GITLAB_ISSUE_STATE_FIELD.contains(newCuf.getInputType())) {
				throw new UnauthorisedCufMappingException(
						"The GitLabField 'State' cannot be mapped with a numeric, checkbox or date SquashTM field."
				);
			}
		}
	}
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void updateFieldMappingGitLabField(Long projectId, String mappingId, String newValue) {
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		FieldMapping mapping = userConfiguration.getFieldMapping(mappingId);

		if (mapping.isLocked()) {
			throw new IllegalArgumentException("attempted to modify a locked field mapping '" + mappingId + "' !");
		}

		checkAvailableGitLabMappingsForGitLabStateField(mapping, newValue);

		mapping.setGitLabField(newValue);
		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}

	/**
	 * The same input-type check from the other side: here the GitLab field is about to become
	 * State, and the existing Squash field's custom field is tested.
	 */
	private void checkAvailableGitLabMappingsForGitLabStateField(FieldMapping mapping, String newGitLabFieldValue) {
		if (GitLabField.STATE.rawValue.equals(newGitLabFieldValue)) {
			CustomField cuf = customFieldDao.findByCode(mapping.getSquashField());
			if (cuf != null && !ACCEPTED_INPUT_TYPES_FOR_GITLAB_ISSUE_STATE_FIELD.contains(cuf.getInputType())) {
				throw new UnauthorisedCufMappingException(
						"The GitLabField 'State' cannot be mapped with a numeric, checkbox or date SquashTM field."
				);
			}
		}
	}
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public String getValueMappings(Long projectId) {
		return userConfigurationService.getUserConfiguration(projectId).getYamlFieldValueMapping();
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void updateValueMappings(Long projectId, String newValueMapping) {
		// will throw an exception if invalid
		valueMappingsYamlDeserializer.deserialize(newValueMapping);

		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		userConfiguration.setYamlFieldValueMapping(newValueMapping);
		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void removeFieldMappings(Long projectId, Collection<String> squashFields) {
		UserConfiguration conf = userConfigurationService.getUserConfiguration(projectId);
		for (String squashField : squashFields){
			FieldMapping realItem = conf.getFieldMapping(squashField);
			if (realItem != null && !realItem.isLocked()){
				conf.removeFieldMapping(realItem);
			}
		}
		pluginRequirementDao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void removeFieldMappingsByIds(Long projectId, Collection<String> squashFields) {
		removeFieldMappings(projectId, squashFields);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void setTestReportingEnabled(Long projectId, Boolean isEnabled) {
		checkProjectSyncConfIsNotBoundToTemplate(projectId);
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);

		LOGGER.info("Setting test reporting enabled to {} for project ID {}", isEnabled, projectId);
		userConfiguration.setTestReportingEnabled(isEnabled);

		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}
	public boolean isTestReportingEnabled(Long projectId) {
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		return userConfiguration.isTestReportingEnabled();
	}

	/**
	 * Checks MANAGE_PROJECT on the listed RemoteSynchronisation ids themselves, because the
	 * caller's annotation only covers the project id it was given.
	 */
	private void checkPermissionOnSyncIds(List<Long> syncIds) {
		permissionEvaluationService.checkPermission(syncIds, Permissions.MANAGE_PROJECT.name(), RemoteSynchronisation.class.getName());
	}

	@PreAuthorize("hasPermission(#targetProjectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
	public void synchronizeTemplateConfiguration(Long templateId, Long targetProjectId) {
		UserConfiguration conf = userConfigurationService.getUserConfiguration(templateId);
		if (conf != null) {
			LOGGER.info("Applying template {} reporting configuration to project ID {} (test reporting enabled: {}, status label update enabled: {}, default label prefix: \"{}\")",
					templateId, targetProjectId, conf.isTestReportingEnabled(), conf.isStatusLabelEnabled(), conf.getTestReportingDefaultLabelPrefix());
			pluginRequirementDao.storeConfigurationForProject(targetProjectId, conf);
			updateSynchronisationsWithTemplateConfiguration(targetProjectId, conf);
			commandFullSynchronisationForProject(targetProjectId);
		}
	}

	private void updateSynchronisationsWithTemplateConfiguration(Long targetProjectId, UserConfiguration conf) {
		// Sync ids come from pluginRequirementDao for the target project, so syncs created earlier
		// in the same transaction are found only if they were flushed first.
		List<Long> synchronisationIds = pluginRequirementDao.findRemoteSynchronisationIdsByProjectId(targetProjectId);
		synchronisationIds.forEach(id -> updateSynchronisationWithTemplateConfiguration(conf, id));
	}

	private void updateSynchronisationWithTemplateConfiguration(UserConfiguration conf, Long id) {
		// getReference gives a reference without loading the entity at once; the wrapper's setters
		// then work on it.
		RemoteSynchronisation remoteSynchronisation = entityManager.getReference(RemoteSynchronisation.class, id);
		GitLabRemoteSynchronisation gitLabSync = new GitLabRemoteSynchronisation(remoteSynchronisation);
		try {
			gitLabSync.setStatusLabelEnabled(conf.isStatusLabelEnabled());
			gitLabSync.setStatusLabelPrefix(conf.getTestReportingDefaultLabelPrefix());
		} catch (JacksonException ex) {
			LOGGER.error("Could not synchronise template configuration for RemoteSynchronisation {}", id, ex);
		}
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void setTestReportingDefaultLabelPrefix(Long projectId, String defaultLabelPrefix) {
		checkProjectSyncConfIsNotBoundToTemplate(projectId);
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		LOGGER.info("Setting test reporting default label prefix to \"{}\" for project ID {}", defaultLabelPrefix, projectId);
		userConfiguration.setTestReportingDefaultLabelPrefix(defaultLabelPrefix);
		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}

	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public void setStatusLabelEnabled(Long projectId, Boolean isEnabled) {
		checkProjectSyncConfIsNotBoundToTemplate(projectId);
		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);
		LOGGER.info("Setting status label update enabled to {} for project ID {}", isEnabled, projectId);
		userConfiguration.setStatusLabelEnabled(isEnabled);
		pluginRequirementDao.storeConfigurationForProject(projectId, userConfiguration);
	}

	private void checkProjectSyncConfIsNotBoundToTemplate(long projectId) {
		// The binding is checked for this plugin's kind string, so a template binding for another
		// plugin does not block these edits.
		boolean isBound = templateConfigurablePluginBindingService.isProjectConfigurationBoundToTemplate(projectId, "squash.tm.plugin.xsquash4gitlab");
		if (isBound) {
			throw new Xsquash4GitLabConfigurationException("The project is bound to a template with an Xsquash4GitLab configuration");
		}
	}
}
