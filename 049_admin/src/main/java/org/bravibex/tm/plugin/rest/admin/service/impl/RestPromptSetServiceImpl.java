/*
 * Serves REST operations on prompt sets: read, list, create, duplicate, update and delete. Read,
 * duplicate and update check the caller's rights on the set through PromptSetManagerService.
 * Listing and duplication also look up the current user and, for non-admins, the ids of projects
 * they manage. Access is denied with Spring's AccessDeniedException carrying the 403 reason
 * phrase. Changes to managed entities are persisted by the class-level transaction without
 * explicit saves.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.Collections;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.promptset.PromptSet;
import org.bravibex.tm.exception.artificialintelligence.promptset.CannotUpdateSystemPromptSetException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.PromptSetDto;
import org.bravibex.tm.plugin.rest.admin.service.RestPromptSetService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.PromptSetPatcher;
import org.bravibex.tm.plugin.rest.repository.RestPromptSetRepository;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.repository.PromptSetDao;
import org.bravibex.tm.service.project.CustomProjectFinder;
import org.bravibex.tm.service.promptset.PromptSetManagerService;
import org.bravibex.tm.service.user.UserAccountService;

@Service
@Transactional
public class RestPromptSetServiceImpl implements RestPromptSetService {

    /**
     * Holds HttpStatus.FORBIDDEN's reason phrase, used as the message of every
     * AccessDeniedException thrown here.
     */
    private static final String FORBIDDEN = HttpStatus.FORBIDDEN.getReasonPhrase();


    private final PromptSetDao promptSetDao;
    private final PromptSetManagerService promptSetManagerService;
    private final PromptSetPatcher promptSetPatcher;
    private final UserAccountService userAccountService;
    private final CustomProjectFinder projectFinder;
    private final RestPromptSetRepository restPromptSetRepository;

    public RestPromptSetServiceImpl(PromptSetDao promptSetDao,
                                    PromptSetManagerService promptSetManagerService,
                                    PromptSetPatcher promptSetPatcher,
                                    UserAccountService userAccountService,
                                    CustomProjectFinder projectFinder,
                                    RestPromptSetRepository restPromptSetRepository) {
        this.promptSetDao = promptSetDao;
        this.promptSetManagerService = promptSetManagerService;
        this.promptSetPatcher = promptSetPatcher;
        this.userAccountService = userAccountService;
        this.projectFinder = projectFinder;
        this.restPromptSetRepository = restPromptSetRepository;
    }

    @Override
    @IsUltimateLicenseAvailable
    public PromptSet findPromptSetById(Long promptSetId) {
        // The read check runs before the lazy reference is created, so an unauthorized caller
        // never gets a proxy.
        promptSetManagerService.checkIfCanReadPromptSetsOrAdmin(Collections.singletonList(promptSetId));
        return promptSetDao.getReferenceById(promptSetId);
    }

    @Override
    @IsUltimateLicenseAvailable
    public Page<PromptSet> getAllPromptSets(Pageable pageable) {
        UserDto user = userAccountService.findCurrentUserDto();
        // Admins page over every prompt set with no project filter.
        if (user.isAdmin()) {
            return promptSetDao.findAll(pageable);
        }

        // Non-admin users must manage at least one project
        List<Long> manageableProjectIds = projectFinder.findAllManageableIds(user);
        if (manageableProjectIds.isEmpty()) {
            throw new AccessDeniedException(FORBIDDEN);
        }
        // The repository narrows results to prompt sets tied to the caller's manageable project
        // ids, using the same Pageable.
        return restPromptSetRepository.findPromptSetsForProjectManager(manageableProjectIds, pageable);
    }

    @Override
    @IsUltimateLicenseAvailable
    public void deletePromptSets(List<Long> promptSetIds){
        // The whole id list is passed to the manager service in one call.
        promptSetManagerService.delete(promptSetIds);
    }

    @Override
    @IsUltimateLicenseAvailable
    public PromptSet addPromptSet(PromptSetDto promptSetDto) {
        // A null project id creates a prompt set with no project; otherwise the set is created for
        // the given project.
        if (promptSetDto.getProjectId() == null) {
            return promptSetManagerService.createPromptSet(promptSetDto.getName(), promptSetDto.getDescription(), promptSetDto.getAiUse());
        }
        return promptSetManagerService.createProjectPromptSet(promptSetDto.getName(), promptSetDto.getDescription(), promptSetDto.getAiUse(), promptSetDto.getProjectId());
    }

    // Without a target project only admins may duplicate; with a target project
    // the user must be admin or manage that project.
    @Override
    @IsUltimateLicenseAvailable
    public PromptSet duplicatePromptSet(Long promptSetId, PromptSetDto dto) {
        // The read check on the source set applies to both duplication paths.
        promptSetManagerService.checkIfCanReadPromptSetsOrAdmin(Collections.singletonList(promptSetId));
        // A null DTO is treated the same as a DTO without a project id.
        Long projectId = dto != null ? dto.getProjectId() : null;
        if (projectId == null) {
            UserDto user = userAccountService.findCurrentUserDto();
            if (!user.isAdmin()) {
                throw new AccessDeniedException(FORBIDDEN);
            }
            // The manager returns only the new set's id, so the entity is fetched afterwards as a
            // lazy reference.
            Long newId = promptSetManagerService.duplicatePromptSet(promptSetId);
            return promptSetDao.getReferenceById(newId);
        }
        UserDto user = userAccountService.findCurrentUserDto();
        if (!user.isAdmin()) {
            List<Long> manageableIds = projectFinder.findAllManageableIds(user);
            // List.contains uses equals, so the boxed Long ids are compared by value.
            if (!manageableIds.contains(projectId)) {
                throw new AccessDeniedException(FORBIDDEN);
            }
        }
        Long newId = promptSetManagerService.duplicatePromptSetForProject(promptSetId, projectId);
        return promptSetDao.getReferenceById(newId);
    }

    @Override
    @IsUltimateLicenseAvailable
    public PromptSet updatePromptSet(Long promptSetId, PromptSetDto promptSetDto){
        promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSetId));
        PromptSet promptSet = promptSetDao.getReferenceById(promptSetId);
        // System prompt sets (non-null systemRefId) are refused after the manage-permission check,
        // before any patching.
        if(promptSet.getSystemRefId() != null){
            throw new CannotUpdateSystemPromptSetException(promptSet.getName());
        }

        // The patcher changes the managed entity in place, and the same instance is returned.
        promptSetPatcher.patch(promptSet, promptSetDto);
        return promptSet;
    }

}
