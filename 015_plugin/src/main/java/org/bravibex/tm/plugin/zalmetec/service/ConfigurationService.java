/*
 * Manages the per-project plugin configuration and the remote synchronisations attached to a
 * project, behind role checks. Project configuration is edited as a read, change and store cycle:
 * each method loads it from the dao for a project id, changes it in memory and hands it back to
 * the dao, so nothing changes until that store call. Synchronisations are built from a model,
 * checked for name, path and server, and then persisted through the entity manager, while later
 * edits go straight to the managed entity. A template's configuration can be copied onto a
 * project, which then requests a full run of that project's enabled synchronisations.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.CredentialStatusDto;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.exception.LocalePluginValidationException;
import org.bravibex.tm.plugin.zalmetec.exception.NoneSelectedJiraServerException;
import org.bravibex.tm.plugin.zalmetec.exception.PathAlreadyInuseException;
import org.bravibex.tm.plugin.zalmetec.exception.PathValidationDomainException;
import org.bravibex.tm.plugin.zalmetec.exception.YAMLParseException;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.scanner.ScannerException;

/**
 * A single class-level transaction covers every public method, so entities loaded with find stay
 * managed and setter changes made on them are written when the transaction commits, with no
 * explicit save.
 */
@Service("squash.tm.plugin.zalmetec.configurationService")
@Transactional
public class ConfigurationService {

	/**
	 * Spring Security expression used by every guarded method below; either role is enough to
	 * pass.
	 */
	private static final String PROJECT_LEADER_OR_ADMIN = "hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')";

	// Logger
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationService.class);

	// DAO
	@Inject
	private PluginRequirementDao dao;

	// services

	@Inject
	private InternationalizationHelper inHelper;

	@Inject
	private ClientProvider clientProvider;

	@PersistenceContext
	private EntityManager entityManager;

	@Inject
	private RemoteSynchronisationDao remoteSynchronisationDao;

	@Inject
	private RequirementLibraryNavigationService requirementLibraryNavigationService;

	/**
	 * Looks up the configuration through the project that owns the given synchronisation, so that
	 * synchronisation must have a project.
	 */
	public Configuration getConfigurationForProject(RemoteSynchronisation remoteSynchronisation) {
		return dao.getConfigurationForProject(remoteSynchronisation.getProject().getId());
	}

	public Configuration getConfigurationForProject(Long projectId) {
		return dao.getConfigurationForProject(projectId);
	}

	public List<JiraRemoteSynchronisation> findRemoteSyncForProject(Long projectId, String pluginId) {
		return dao.findJiraRemoteSyncForProject(projectId, pluginId);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public JiraRemoteSynchronisation addJiraRemoteSynchronisation(Long projectId, JiraRemoteSynchronisationModel model) {
		// Validation and building happen before anything is persisted, so a rejected model leaves
		// no row behind.
		JiraRemoteSynchronisation sync = createJiraRemoteSynchronizationFromModel(projectId, model);
		// Only the wrapped RemoteSynchronisation entity is persisted; the wrapper itself is
		// returned to the caller.
		entityManager.persist(sync.getRemoteSynchronisation());
		// Flushing here forces the insert inside this call, so database errors surface before the
		// method returns rather than at commit.
		entityManager.flush();
		return sync;
	}

	public JiraRemoteSynchronisation createJiraRemoteSynchronizationFromModel(Long projectId, JiraRemoteSynchronisationModel model) {

		// The name is checked first, so a blank or duplicate name fails even when the project id
		// is unknown.
		validateName(model.getName());

		Project project = entityManager.find(Project.class, projectId);
		if (project == null) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.addtoprojecttemplate", LocaleContextHolder.getLocale()));
		}

		// Path checks need the project, because the full path is built from the project name.
		validatePath(model, project);

		return buildJiraRemoteSynchronizationFromModel(project, model);

	}

	/**
	 * Builds the same object as the create path but skips the name and path checks and persists
	 * nothing; missing project, blank select value and missing server still throw.
	 */
	public JiraRemoteSynchronisation simulateJiraRemoteSynchronisationFromModel(Long projectId, JiraRemoteSynchronisationModel model) {

		Project project = entityManager.find(Project.class, projectId);
		if (project == null) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.addtoprojecttemplate", LocaleContextHolder.getLocale()));
		}

		return buildJiraRemoteSynchronizationFromModel(project, model);

	}

	private JiraRemoteSynchronisation buildJiraRemoteSynchronizationFromModel(Project project, JiraRemoteSynchronisationModel model) {

		// The owner is optional; with no owner id it stays null, and an unknown id also leaves it
		// null because find returns null.
		User owner = null;
		if (model.getOwnerId() != null) {
			owner = entityManager.find(User.class, model.getOwnerId());
		}

		JiraRemoteSynchronisation sync = new JiraRemoteSynchronisation(new RemoteSynchronisation());
		sync.setName(model.getName());

		sync.setSynchronisationPath(model.getSynchronisationPath());
		sync.setKind("squash.tm.plugin.zalmetec");
		// The select type has to be set before the isBoard check below, which reads it from the
		// synchronisation.
		sync.setSelectType(model.getSelectType());

		if (StringUtils.isBlank(model.getSelectValue())) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.emptyvalue", LocaleContextHolder.getLocale()));

		}
		sync.setSelectValue(model.getSelectValue());

		// Extra query text is kept only for board synchronisations; for any other select type it
		// is dropped without an error.
		if (sync.isBoard() && StringUtils.isNotBlank(model.getAdditionalJQL())) {
			sync.setAdditionalJQL(model.getAdditionalJQL());
		}

		sync.synchronisationEnable(model.isSynchronisationEnable());
		sync.restraintToActiveSprint(model.isRestrainToActiveSprint());

		sync.setProject(project);
		sync.setOwner(owner);

		// A server id of null or 0 both count as no server selected and raise the exception; any
		// other id is looked up and may give a null tracker if it does not exist.
		if (model.getServerId() != null && !model.getServerId().equals(0L)) {
			BugTracker bugTracker = entityManager.find(BugTracker.class, model.getServerId());
			sync.setServer(bugTracker);
		} else {
			throw new NoneSelectedJiraServerException("serverId");
		}

		return sync;
	}

	private void validatePath(JiraRemoteSynchronisationModel model, Project project) {
		// check path validity
		if (StringUtils.isBlank(model.getSynchronisationPath())) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.emptypath", LocaleContextHolder.getLocale()));
		} else if (!isPathSyntaxValid(model.getSynchronisationPath())) {
			throw new PathValidationDomainException();
		}

		// Example: for a project named P and path a/b, the computed full path is looked up in the
		// requirement library, and any existing node with that path makes the synchronisation path
		// already in use.
		Long id = requirementLibraryNavigationService.findNodeIdByPath(JiraRemoteSynchronisation.computeSynchronisationPath(project.getName(), model.getSynchronisationPath()));

		if (id != null) {
			throw new PathAlreadyInuseException("synchronisationPath", model.getSynchronisationPath());
		}

	}

	/**
	 * Rejects a trailing slash and any empty segment; the empty-string branch cannot be reached
	 * from validatePath, which rejects blank paths first.
	 */
	private boolean isPathSyntaxValid(String path) {

		if (path.length() == 0) {
			return true;
		}

		// String.split drops trailing empty strings, so "a/b/" would split into "a" and "b" and
		// pass the segment check; the last character is therefore tested on its own.
		char last = path.charAt(path.length() - 1);
		if (last == '/') {
			return false;
		} else {
			// if any part between < / > are empty it means theres are two adjacent slashes or the path starts with a leading slash or one of the path part is empty
			boolean hasEmptyPart = Arrays.stream(path.split("/"))
					.anyMatch(part -> part.length() == 0);
			// Examples: "a/b" gives "a" and "b" and is valid; "/a" gives "" and "a", and "a//b"
			// gives "a", "" and "b", so both are rejected.
			return (!hasEmptyPart);
		}
	}

	private void validateName(String name) {
		if (StringUtils.isBlank(name)) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.emptyname", LocaleContextHolder.getLocale()));
		}

		// The lookup is by name and plugin kind only, with no project id, so a name must be unique
		// among all of this plugin's synchronisations.
		List<RemoteSynchronisation> remoteSynchronisations = remoteSynchronisationDao.findByNameAndKind(name, "squash.tm.plugin.zalmetec");
		if (!remoteSynchronisations.isEmpty()) {
			throw new NameAlreadyInUseException("server", name, "name");
		}
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void addFieldMapping(Long projectId, FieldMapping mapping) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		// A mapping that the configuration already holds, as judged by hasFieldMapping, raises a
		// validation error with the local field name as message argument; nothing is stored in
		// that case.
		if (conf.hasFieldMapping(mapping)) {
			throw new PluginValidationException(inHelper.getMessage("henix.zalmetec.mappings.add.invalid", new Object[] { mapping.getSquashField() }, "field mapping invalid",
					LocaleContextHolder.getLocale()));
		} else {
			conf.addFieldMapping(mapping);
			dao.storeConfigurationForProject(projectId, conf);
		}
	};

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void removeFieldMappings(Long projectId, Collection<FieldMapping> mappings) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		// Each entry is matched only by id against the stored configuration; unknown ids and
		// locked mappings are skipped without error.
		for (FieldMapping map : mappings) {
			FieldMapping realItem = conf.getFieldMapping(map.getId());
			if (realItem != null && !realItem.isLocked()) {
				conf.removeFieldMapping(realItem);
			}
		}
		// The configuration is stored even when nothing was removed.
		dao.storeConfigurationForProject(projectId, conf);
	};

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void removeFieldMappingsByIds(Long projectId, Collection<String> ids) {
		Collection<FieldMapping> keys = new ArrayList<FieldMapping>(ids.size());
		for (String id : ids) {
			// These key objects only carry the id, which is all removeFieldMappings reads from
			// them.
			FieldMapping key = FieldMapping.byId(id);
			keys.add(key);
		}
		removeFieldMappings(projectId, keys);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void updateFieldMappingSquashField(Long projectId, String mappingId, String newValue) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldMapping mapping = conf.getFieldMapping(mappingId);
		if (mapping == null) {
			// unknown mapping, nothing to update
			return;
		}
		// The same-value check comes before the duplicate check; otherwise an unchanged value
		// would match its own mapping and be reported as a duplicate.
		if (mapping.getSquashField().equals(newValue)) {
			// no sense to modify, nothing changed indeed.
			return;
		}
		// Renaming to a local field already used by another mapping is refused with the same
		// message as addFieldMapping.
		if (conf.hasFieldMapping(newValue)) {
			throw new PluginValidationException(inHelper.getMessage("henix.zalmetec.mappings.add.invalid", new Object[] { newValue }, "field mapping invalid",
					LocaleContextHolder.getLocale()));
		}

		// if everythin's right : do modify !
		if (mapping.isLocked()) {
			throw new RuntimeException("atempted to modify a locked field mapping '" + mappingId + "' !");
		}
		mapping.setSquashField(newValue);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void updateFieldMappingJiraField(Long projectId, String mappingId, String newValue) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldMapping mapping = conf.getFieldMapping(mappingId);
		// Unlike the local-field update, this performs no unknown-id, no-change or duplicate check
		// before the lock test.
		if (mapping.isLocked()) {
			throw new RuntimeException("atempted to modify a locked field mapping '" + mappingId + "' !");
		}

		mapping.setJiraField(newValue);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void updateValueMappings(Long projectId, String newValueMapping) {
		try {
			// compose only builds the YAML node tree, so the text is checked for syntax without
			// creating objects; the raw string, not the parsed tree, is what gets stored.
			Yaml yaml = new Yaml();
			yaml.compose(new StringReader(newValueMapping));
		} catch (ScannerException ex) {
			String parseError = ex.getMessage();
			String msg = inHelper.getMessage("henix.zalmetec.valuemappings.invalid", null, "Value mapping is invalid, check again your YAML syntax", LocaleContextHolder.getLocale());
			throw new YAMLParseException(msg, new Object[] { parseError }, msg, ex);
		}

		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setYamlFieldvalueMapping(newValueMapping);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void updateRequirementLinkJiraField(Long projectId, String linkId, String newValue) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldLink link = conf.getFieldLink(linkId);

		// an unknown link does not prevent the configuration from being stored
		if (link != null && newValue.equals(link.getJiraField())) {
			// nothing changed
			return;
		} else {
			if (link != null) {
				link.setJiraField(newValue);
			}
			dao.storeConfigurationForProject(projectId, conf);
		}
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void deleteJiraRemoteSynchronisation(Long syncId) {
		dao.deleteJiraRemoteSynchronisation(syncId);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeSync(String syncId, String bool) {
		// The id arrives as text, so a non-numeric id throws NumberFormatException;
		// Boolean.parseBoolean yields true only for "true" in any case and false for anything
		// else.
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		remoteSynchronisation.setSynchronisationEnable(Boolean.parseBoolean(bool));
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeSyncName(String syncId, String newName) {
		// Goes through the same blank and uniqueness check as creation before the managed entity
		// is renamed.
		validateName(newName);
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		remoteSynchronisation.setName(newName);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeSyncSelectValue(String syncId, String selectValue) {
		// Same blank-value rule as when a synchronisation is built.
		if (StringUtils.isBlank(selectValue)) {
			throw new LocalePluginValidationException(inHelper.internationalize("henix.zalmetec.sync.dialog.add.emptyvalue", LocaleContextHolder.getLocale()));

		}

		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		remoteSynchronisation.setSelectValue(selectValue);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeSyncOwner(String syncId, Long ownerId) {
		RemoteSynchronisation remoteSynchronisationToUpdate = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		// The user is looked up by id without a null check, so an unknown id sets the owner to
		// null.
		User newOwner = entityManager.find(User.class, ownerId);
		remoteSynchronisationToUpdate.setOwner(newOwner);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void removeOwner(String syncId) {
		RemoteSynchronisation remoteSynchronisationToUpdate = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		remoteSynchronisationToUpdate.setOwner(null);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeSyncAdditionalJQL(String syncId, String additionalJQL) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, Long.parseLong(syncId));
		// The managed entity is wrapped so the value is set through the wrapper's setter; unlike
		// creation, neither the select type nor blankness is checked here.
		JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		jiraRemoteSynchronisation.setAdditionalJQL(additionalJQL);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraStatusField(Long projectId, String jiraStatusField) {
		// This and the following field setters share one pattern: load, set one configured field
		// name, store; the value is not validated.
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setStatusField(jiraStatusField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraRedactionField(Long projectId, String jiraRedactionField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setRedactionProgressField(jiraRedactionField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraRedactionRatioField(Long projectId, String jiraRedactionRatioField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setRedactionRatioField(jiraRedactionRatioField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraVerificationField(Long projectId, String jiraVerificationField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setVerificationProgressField(jiraVerificationField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraVerificationRatioField(Long projectId, String jiraVerificationRatioField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setVerificationRatioField(jiraVerificationRatioField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraValidationField(Long projectId, String jiraValidationField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setValidationProgressField(jiraValidationField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void changeJiraValidationRatioField(Long projectId, String jiraValidationRatioField) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setValidationRatioField(jiraValidationRatioField);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void commandFullSynchronisation(Long syncId) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		// A full run is requested by resetting the stored last synchronisation date through the
		// dao; a disabled synchronisation throws instead.
		if (remoteSynchronisation.isSynchronisationEnable()) {
			LOGGER.info("[JIRA-SYNC] : Command given to perform full synchronisation on " + remoteSynchronisation);
			dao.resetLastSyncDate(remoteSynchronisation);
		} else {
			throw new UnsupportedOperationException();
		}
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void synchronizeTemplateConfiguration(Long templateId, Long targetProjectId) {
		// The template's configuration replaces whatever the target project had; when the template
		// has none, the target is left untouched and only a log line is written.
		Configuration conf = dao.getConfigurationForProject(templateId);
		if (conf != null) {
			dao.storeConfigurationForProject(targetProjectId, conf);
			// request a full synchronisation of the target project
			commandFullSynchronisationForProject(targetProjectId);
		} else {
			LOGGER.info("[JIRA-SYNC] : No configuration to copy from template " + templateId + " to project " + targetProjectId);
		}

	}

	private void commandFullSynchronisationForProject(Long projectId) {
		LOGGER.info("[JIRA-SYNC] : Forcing all synchronisations for " + projectId);
		List<JiraRemoteSynchronisation> jiraRemoteSynchronisations = findRemoteSyncForProject(projectId, "squash.tm.plugin.zalmetec");
		// Disabled synchronisations are filtered out first, since commandFullSynchronisation
		// throws for them and would stop the loop.
		jiraRemoteSynchronisations.stream()
				.filter(jiraRemoteSynchronisation -> jiraRemoteSynchronisation.getRemoteSynchronisation().isSynchronisationEnable())
				.forEach(jiraRemoteSynchronisation -> commandFullSynchronisation(jiraRemoteSynchronisation.getId()));
	}

	public CredentialStatusDto getCredentialsStatus(Long serverId) {
		// An unknown server id gives a null tracker, which is passed to the client provider as is.
		BugTracker bugTracker = entityManager.find(BugTracker.class, serverId);

		return clientProvider.getCredentialsStatus(bugTracker);

	}

}
