/*
 * Administers remote synchronisations of one plugin kind, at project level or for a single
 * synchronisation. Every response follows one path: the stored RemoteSynchronisation is wrapped in
 * a JiraRemoteSynchronisation and then turned into a model by a builder fetched from a Provider.
 * Reads go through the EntityManager or a paged repository, and writes go through
 * ConfigurationService. The update-style methods make their changes first and then re-read the
 * entity, so the returned model shows the new state.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import java.util.Collections;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModelBuilder;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.rest.admin.jackson.model.JiraRemoteSynchronisationModelDto;
import org.bravibex.tm.plugin.rest.admin.service.RestRemoteSynchronisationService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.JiraRemoteSynchronisationPatcher;
import org.bravibex.tm.plugin.rest.repository.RestRemoteSynchronisationRepository;

@Service
@Transactional
public class RestRemoteSynchronisationImpl implements RestRemoteSynchronisationService {

	/**
	 * This SpEL check is shared by methods whose id parameter is named syncId, because #syncId
	 * binds by parameter name. The delete methods name theirs jiraSynchroId, so they spell the
	 * check out with #jiraSynchroId.
	 */
	private static final String MANAGE_SYNC_OR_ROLE_ADMIN = "hasPermission(#syncId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')";

	@Inject
	private ConfigurationService pluginService;

	/**
	 * The builder is taken with get() at each use instead of being stored. Its scope is therefore
	 * resolved on every call.
	 */
	@Inject
	private Provider<JiraRemoteSynchronisationModelBuilder> syncModelBuilderProvider;

	@Inject
	private JiraRemoteSynchronisationPatcher jiraRemoteSynchronisationPatcher;

	@PersistenceContext
	private EntityManager entityManager;

	@Inject
	private RestRemoteSynchronisationRepository restRemoteSynchronisationRepository;

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "
		+ " or hasRole('ROLE_ADMIN')")
	public Page<JiraRemoteSynchronisationModel> findAllSynchronisationByProjectId(Long projectId, Pageable pageable) {
		// Only synchronisations of this project whose kind equals the given string are returned.
		// Page.map converts the content and keeps the page number, size and total.
		Page<RemoteSynchronisation> page = restRemoteSynchronisationRepository.findAllByProject_IdAndKind(projectId,
			"squash.tm.plugin.zalmetec", pageable);

		return page.map(synchronisation -> {
			JiraRemoteSynchronisation jiraSynchronisation = new JiraRemoteSynchronisation(synchronisation);
			return syncModelBuilderProvider.get().build(jiraSynchronisation);
		});
	}

	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel getSynchronisationById(long syncId) throws EntityNotFoundException {

		// find returns null when no row exists. Turning that into EntityNotFoundException means
		// the caller never gets a model built from null.
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		if (remoteSynchronisation == null){
			throw new EntityNotFoundException();
		}
		JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		return syncModelBuilderProvider.get().build(jiraRemoteSynchronisation);
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "
		+ " or hasRole('ROLE_ADMIN')")
	public JiraRemoteSynchronisationModel addJiraRemoteSynchronisation(long projectId, JiraRemoteSynchronisationModelDto synchronisationDto) {
		// The patcher copies the DTO onto a fresh model. Sprint attributes are applied after it
		// and only when enabled, so they are not taken from the patcher's copy alone.
		JiraRemoteSynchronisationModel synchronisation = new JiraRemoteSynchronisationModel();
		jiraRemoteSynchronisationPatcher.patch(synchronisation, synchronisationDto);
		patchSprintAttributes(synchronisationDto, synchronisation);

		// The new entity returned by the service, not the input model, is what the response is
		// built from.
		JiraRemoteSynchronisation newSynchro = pluginService.addJiraRemoteSynchronisationWithoutValidation(projectId, synchronisation);

		return syncModelBuilderProvider.get().build(newSynchro);
	}

	private void patchSprintAttributes(JiraRemoteSynchronisationModelDto synchronisationDto, JiraRemoteSynchronisationModel synchronisation) {
		// When the DTO does not enable sprint synchronisation, the model is left as it was. When
		// it does, the path, the active-sprint restriction and the sprint JQL are copied together.
		if (!synchronisationDto.getSprintSynchronisationEnable()) return;
		synchronisation.setSprintSynchronisationEnable(true);
		synchronisation.setSprintSynchronisationPath(synchronisationDto.getSprintSynchronisationPath());
		synchronisation.setSprintRestrictedToActiveSprint(synchronisationDto.getSprintRestrictedToActiveSprint());
		synchronisation.setSprintAdditionalJQL(synchronisationDto.getSprintAdditionalJQL());
	}


	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel updateRequirementSynchronisation(long syncId, JiraRemoteSynchronisationModelDto synchronisationDto) {
		// Each field changes only when its has-flag is set, so a partial update leaves the others
		// alone. For example, a DTO with only hasName true renames the synchronisation and keeps
		// its JQL and select value.
		if (synchronisationDto.isHasName()) {
			pluginService.changeSyncName(syncId, synchronisationDto.getName());
		}
		if (synchronisationDto.isHasAdditionalJQL()) {
			pluginService.changeSyncAdditionalJQL(syncId, synchronisationDto.getAdditionalJQL());
		}
		if (synchronisationDto.isHasSelectValue()) {
			pluginService.changeSyncSelectValue(syncId, synchronisationDto.getSelectValue());
		}

		// Re-read after the changes so the response reflects them.
		RemoteSynchronisation synchro = entityManager.find(RemoteSynchronisation.class, syncId);
		return syncModelBuilderProvider.get().build(new JiraRemoteSynchronisation(synchro));
	}


	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel createSprintSynchronisation(long syncId, JiraRemoteSynchronisationModelDto synchronisationDto) {
		// The model starts from the existing synchronisation's current state, and the DTO's sprint
		// attributes are laid over it. The service then receives both the entity and the model.
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, syncId);
		JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		JiraRemoteSynchronisationModel jiraRemoteSynchronisationModel = syncModelBuilderProvider.get().build(jiraRemoteSynchronisation);
		patchSprintAttributes(synchronisationDto, jiraRemoteSynchronisationModel);

		JiraRemoteSynchronisation newSynchro = pluginService.createSprintSynchronisationWithoutValidation(jiraRemoteSynchronisation, jiraRemoteSynchronisationModel);

		return syncModelBuilderProvider.get().build(newSynchro);
	}


	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel updateSprintSynchronisation(long syncId, JiraRemoteSynchronisationModelDto synchronisationDto) {

		// Only the sprint JQL is taken from the DTO; its other fields are ignored by this method.
		pluginService.changeSyncSprintAdditionalJQL(syncId, synchronisationDto.getSprintAdditionalJQL());

		RemoteSynchronisation synchro = entityManager.find(RemoteSynchronisation.class, syncId);
		return syncModelBuilderProvider.get().build(new JiraRemoteSynchronisation(synchro));
	}

	@Override
	@PreAuthorize("hasPermission(#jiraSynchroId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
	public void deleteSynchronisation(long jiraSynchroId) {
		// The single id is wrapped in a one-element list to use the bulk delete.
		pluginService.deleteJiraRemoteSynchronisations(Collections.singletonList(jiraSynchroId));
	}

	@Override
	@PreAuthorize("hasPermission(#jiraSynchroId, 'org.bravibex.tm.domain.synchronisation.RemoteSynchronisation', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
	public void deleteSprintSynchronisation(long jiraSynchroId) {
		pluginService.deleteSprintSync(jiraSynchroId);
	}

	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel commandFullSynchronisation(long syncId) {
		RemoteSynchronisation synchro = entityManager.find(RemoteSynchronisation.class, syncId);
		// A disabled synchronisation is refused before any command is issued.
		if (!synchro.isSynchronisationEnable()) {
			throw new UnsupportedOperationException();
		}

		pluginService.commandFullSynchronisation(syncId);
		// The model is built from the entity read before the command, not from a re-read.
		return syncModelBuilderProvider.get().build(new JiraRemoteSynchronisation(synchro));
	}

	@Override
	@PreAuthorize(MANAGE_SYNC_OR_ROLE_ADMIN)
	public JiraRemoteSynchronisationModel changeSync(long syncId, String synchronisationEnable) {
		// The enable flag is passed on as the raw string. The entity is read afterwards so the
		// model shows the change.
		pluginService.changeSync(syncId, synchronisationEnable);
		RemoteSynchronisation synchro = entityManager.find(RemoteSynchronisation.class, syncId);
		return syncModelBuilderProvider.get().build(new JiraRemoteSynchronisation(synchro));
	}
}
