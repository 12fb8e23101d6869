/*
 * Manages prompt sets and their access rules, and PromptManagerServiceImpl delegates its
 * permission checks here. Global sets are created by admins, and project-owned sets by project
 * managers or admins. Sets can be renamed, have their description edited, be duplicated together
 * with all their prompts, or be deleted in batches. Sets with a system reference id cannot be
 * renamed, edited or deleted. Deletion first detaches the sets from project AI configurations,
 * then deletes their prompts, and only then deletes the sets. Set names are trimmed and unique
 * across all prompt sets. New sets get version 2 unless they are legacy, which gives version 1 and
 * requires the legacy experimental feature to pass.
 */
package org.bravibex.tm.service.internal.promptset;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Strings;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.exception.EntityDoesNotExistException;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.artificialintelligence.AiUse;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.domain.promptset.PromptSet;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.artificialintelligence.promptset.CannotUpdateSystemPromptSetException;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.feature.experimental.ExperimentalFeatureManager;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.library.LibraryUtils;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.PromptDao;
import org.bravibex.tm.service.internal.repository.PromptSetDao;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.promptset.PromptSetManagerService;
import org.bravibex.tm.service.user.UserAccountService;

@Transactional
@Service
@IsUltimateLicenseAvailable
public class PromptSetManagerServiceImpl implements PromptSetManagerService {

	private final PromptSetDao promptSetDao;
	private final PromptDao promptDao;
	private final AiUseDao aiUseDao;
	private final ProjectAiConfigurationDao projectAiConfigurationDao;
	private final ProjectDao projectDao;
	private final UserAccountService userAccountService;
	private final ProjectFinder projectFinder;
	private final MessageSource messageSource;
	private final ExperimentalFeatureManager experimentalFeatureManager;


	public PromptSetManagerServiceImpl(
			PromptSetDao promptSetDao,
			PromptDao promptDao,
			AiUseDao aiUseDao,
			ProjectAiConfigurationDao projectAiConfigurationDao,
			ProjectDao projectDao,
			UserAccountService userAccountService,
			ProjectFinder projectFinder, MessageSource messageSource,
			ExperimentalFeatureManager experimentalFeatureManager) {
		this.promptSetDao = promptSetDao;
		this.promptDao = promptDao;
		this.aiUseDao = aiUseDao;
		this.projectAiConfigurationDao = projectAiConfigurationDao;
		this.projectDao = projectDao;
		this.userAccountService = userAccountService;
		this.projectFinder = projectFinder;
		this.messageSource = messageSource;
		this.experimentalFeatureManager = experimentalFeatureManager;
	}

	@Override
	public PromptSet findById(long promptSetId) {
		// This is a lazy reference: an unknown id fails only when a property is first read, as in
		// findPromptSetByIdForUpdate.
		return promptSetDao.getReferenceById(promptSetId);
	}

	@Override
	public void changeName(long promptSetId, String newName) {
		// The permission check runs before the system check, so a caller without rights is refused
		// even for a system set.
		checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSetId));

		String trimmedNewName = newName.trim();

		PromptSet promptSet = findPromptSetByIdForUpdate(promptSetId);
		// Returning early on an unchanged trimmed name keeps checkNameAvailability from matching
		// the set against its own name.
		if (Strings.CS.equals(promptSet.getName(), trimmedNewName)) {
			return;
		}
		// Names are checked against every prompt set, whatever project owns it.
		checkNameAvailability(trimmedNewName);
		promptSet.setName(trimmedNewName);
	}

	@Override
	public void changeDescription(long promptSetId, String newDescription) {
		checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSetId));
		PromptSet promptSet = findPromptSetByIdForUpdate(promptSetId);
		// The description is stored as given, without trimming or a null check.
		promptSet.setDescription(newDescription);
	}

	@Override
	public void delete(List<Long> promptSetIds) {
		checkIfCanManagePromptSetsOrAdmin(promptSetIds);
		// If any system set is among the ids, the whole batch is refused before anything is
		// removed.
		List<String> systemPromptSetNames = promptSetDao.findSystemPromptSetNamesByIds(promptSetIds);
		if (!systemPromptSetNames.isEmpty()) {
			throw new CannotUpdateSystemPromptSetException(systemPromptSetNames);
		}
		// References from project AI configurations go first, then prompts, so that set rows are
		// deleted only after the rows that refer to them.
		removeFromProjectAiConfigurations(promptSetIds);
		deletePromptsFromPromptSets(promptSetIds);
		promptSetDao.deleteAllByIdInBatch(promptSetIds);
	}


	private void removeFromProjectAiConfigurations(List<Long> promptSetIds) {
		projectAiConfigurationDao.removePromptSetsFromProjectAiConfigurations(promptSetIds);
	}

	private void deletePromptsFromPromptSets(List<Long> promptSetIds) {
		// The sets are loaded only to reach their prompt collections, and each set's prompts are
		// removed with one batch delete.
		List<PromptSet> promptSets = promptSetDao.findAllById(promptSetIds);
		for (PromptSet promptSet : promptSets) {
			promptDao.deleteAllInBatch(promptSet.getPrompts());
		}
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public PromptSet createPromptSet(String name, String description, String aiUseName) {
		// A null projectId makes a global set; the non-legacy path gives it version 2.
		return buildNewPromptSet(name, description, aiUseName, null, false);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public PromptSet createPromptSet(String name, String description, String aiUseName, boolean legacy) {
		return buildNewPromptSet(name, description, aiUseName, null, legacy);
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public PromptSet createProjectPromptSet(String name, String description, String aiUseName, Long projectId) {
		return buildNewPromptSet(name, description, aiUseName, projectId, false);
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public PromptSet createProjectPromptSet(String name, String description, String aiUseName, Long projectId, boolean legacy) {
		return buildNewPromptSet(name, description, aiUseName, projectId, legacy);
	}

	private PromptSet buildNewPromptSet(String name, String description, String aiUseName, Long projectId, boolean legacy) {
		// Legacy creation first passes through the experimental feature check, before any name or
		// use lookup.
		if (legacy) {
			experimentalFeatureManager.checkIfEnabled(ExperimentalFeature.LEGACY_PROMPT_SET_CREATION);
		}
		String trimmedName = name.trim();
		checkNameAvailability(trimmedName);
		// Enum valueOf raises IllegalArgumentException for a name that is not an AiUseName
		// constant. A null id afterwards means the constant has no stored AiUse row.
		Long aiUseId = aiUseDao.findAiUseIdByUse(AiUseName.valueOf(aiUseName));
		if (aiUseId == null) {
			throw new IllegalArgumentException("Unknown artificial intelligence use: " + aiUseName);
		}
		AiUse use = aiUseDao.getReferenceById(aiUseId);
		// A legacy set gets version 1, and everything else version 2. For example,
		// createPromptSet(name, description, use) passes legacy=false and gets version 2.
		int version = legacy ? 1 : 2;
		PromptSet promptSet = new PromptSet(trimmedName, description, use, version);
		if (projectId != null) {
			promptSet.setOwnerProject(projectDao.getReferenceById(projectId));
		}
		promptSetDao.save(promptSet);
		return promptSet;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Long duplicatePromptSet(long promptSetId) {
		return buildPromptSetCopy(promptSetId, null);
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public Long duplicatePromptSetForProject(long promptSetId, long projectId) {
		return buildPromptSetCopy(promptSetId, projectId);
	}

	private Long buildPromptSetCopy(long promptSetId, Long projectId) {
		// The set is loaded together with its prompts, so they can be copied below; null means the
		// id does not exist.
		PromptSet promptSet = promptSetDao.findByIdWithPrompts(promptSetId);
		if (promptSet == null) {
			throw new EntityDoesNotExistException("PROMPT_SET", Long.toString(promptSetId));
		}
		// Only project-owned sources get the manage check, because canManagePromptSetsOrAdmin
		// refuses global sets to non-admins. A project manager can therefore copy a global set
		// into their own project, with access enforced only by the method annotations.
		if (promptSet.getOwnerProject() != null) {
			checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSetId));
		}
		// Copying a legacy set counts as legacy creation and needs the same feature.
		if (promptSet.isLegacy()) {
			experimentalFeatureManager.checkIfEnabled(ExperimentalFeature.LEGACY_PROMPT_SET_CREATION);
		}
		// The copy's name must be unique among all prompt sets, not just within one project.
		String duplicateName = resolvePromptSetName(promptSet.getName());
		PromptSet duplicate = new PromptSet(duplicateName, promptSet.getDescription(), promptSet.getAiUse(), promptSet.getVersion());
		if (projectId != null) {
			duplicate.setOwnerProject(projectDao.getReferenceById(projectId));
		}
		promptSet.getPrompts().forEach(sourcePrompt -> {
			// Prompt copies keep their names, since prompt names only need to be unique within
			// their new set.
			Prompt promptCopy = sourcePrompt.copy(sourcePrompt.getName(), duplicate);
			duplicate.addPrompt(promptCopy);
		});
		// The id is read after save so the new set's identifier is available to return.
		promptSetDao.save(duplicate);
		return duplicate.getId();
	}

	@Override
	public void checkIfCanReadPromptSetsOrAdmin(Collection<Long> promptSetIds) {
		if (!canReadPromptSetOrAdmin(promptSetIds)) {
			throw new AccessDeniedException(HttpStatus.FORBIDDEN.getReasonPhrase());
		}
	}

	/**
	 * Admins can always read. Other users need at least one manageable project, every id must
	 * exist, and each set must be global or owned by one of those projects. For example, a user
	 * managing project 7 can read global set 3 and set 5 owned by 7, but not set 9 owned by
	 * project 8.
	 */
	private boolean canReadPromptSetOrAdmin(Collection<Long> promptSetIds) {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		if (currentUser.isAdmin()) {
			return true;
		}
		List<Long> manageableProjectIds = projectFinder.findAllManageableIds(currentUser);
		if (manageableProjectIds.isEmpty()) {
			return false;
		}
		List<PromptSet> promptSets = promptSetDao.findAllById(promptSetIds);
		// If any requested id does not exist, the read check fails.
		if (hasNonExistingPromptSetIds(promptSetIds, promptSets)) return false;
		return promptSets.stream()
				.allMatch(promptSet ->
						promptSet.getOwnerProject() == null || manageableProjectIds.contains(promptSet.getOwnerProject().getId()));
	}

	@Override
	public void checkIfCanManagePromptSetsOrAdmin(Collection<Long> promptSetIds) {
		if (!canManagePromptSetsOrAdmin(promptSetIds)) {
			throw new AccessDeniedException(HttpStatus.FORBIDDEN.getReasonPhrase());
		}
	}

	/**
	 * Existence is checked before the admin shortcut, so admins are also refused when an id is
	 * missing. Unlike reading, global sets are manageable only by admins: the check requires an
	 * owner project.
	 */
	private boolean canManagePromptSetsOrAdmin(Collection<Long> promptSetIds) {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		List<PromptSet> promptSets = promptSetDao.findAllById(promptSetIds);
		if (hasNonExistingPromptSetIds(promptSetIds, promptSets)) return false;
		if (currentUser.isAdmin()) {
			return true;
		}
		List<Long> manageableProjectIds = projectFinder.findAllManageableIds(currentUser);
		if (manageableProjectIds.isEmpty()) {
			return false;
		}
		return promptSets.stream()
				.allMatch(ps ->
						ps.getOwnerProject() != null && manageableProjectIds.contains(ps.getOwnerProject().getId()));
	}

	private static boolean hasNonExistingPromptSetIds(Collection<Long> promptSetIds, List<PromptSet> promptSets) {
		// Missing ids are detected only by comparing counts: fewer loaded sets than ids means at
		// least one id did not resolve.
		if (promptSets.size() != promptSetIds.size()) {
			return true;
		}
		return false;
	}


	private void checkNameAvailability(String name) {
		// Prompt set names are unique globally, unlike prompt names, which are unique per set.
		if (promptSetDao.findByName(name) != null) {
			throw new NameAlreadyInUseException("PromptSet", name, "name");
		}
	}

	private PromptSet findPromptSetByIdForUpdate(long promptSetId) {
		PromptSet promptSet = findById(promptSetId);
		// Sets with a system reference id are read-only for rename and description changes.
		if (promptSet.getSystemRefId() != null) {
			throw new CannotUpdateSystemPromptSetException(promptSet.getName());
		}
		return promptSet;
	}

	private String resolvePromptSetName(String sourcePromptSetName) {
		// Every existing prompt set name is considered. The suffix comes from the current locale's
		// "label.CopySuffix" message, and the result is capped at 255 characters.
		List<String> allPromptSetNames = promptSetDao.findAllPromptSetNames();
		String copySuffix = messageSource.getMessage("label.CopySuffix", null, LocaleContextHolder.getLocale());
		return LibraryUtils.generateUniqueCopyName(allPromptSetNames, sourcePromptSetName, 255, copySuffix);
	}


}
