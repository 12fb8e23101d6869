/*
 * Serves REST operations on single prompts. Each call first checks the caller's read or manage
 * rights on the owning prompt set or sets through PromptSetManagerService, then reads or changes
 * prompts through PromptDao and PromptManagerService. Every public method is annotated
 * @IsUltimateLicenseAvailable. Updates change the managed entity inside the class-level
 * transaction and return it without an explicit save.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.domain.promptset.PromptSet;
import org.bravibex.tm.exception.artificialintelligence.promptset.CannotUpdateSystemPromptException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.PromptDto;
import org.bravibex.tm.plugin.rest.admin.service.RestPromptService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.PromptPatcher;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.internal.repository.PromptDao;
import org.bravibex.tm.service.internal.repository.PromptSetDao;
import org.bravibex.tm.service.promptset.PromptManagerService;
import org.bravibex.tm.service.promptset.PromptSetManagerService;

@Service
@Transactional
public class RestPromptServiceImpl implements RestPromptService {

    private final PromptDao promptDao;
    private final PromptSetDao promptSetDao;
    private final PromptSetManagerService promptSetManagerService;
    private final PromptManagerService promptManagerService;
    private final PromptPatcher promptPatcher;

    public RestPromptServiceImpl(PromptDao promptDao,
                                 PromptSetDao promptSetDao,
                                 PromptSetManagerService promptSetManagerService,
                                 PromptManagerService promptManagerService,
                                 PromptPatcher  promptPatcher) {
        this.promptDao = promptDao;
        this.promptSetDao = promptSetDao;
        this.promptSetManagerService = promptSetManagerService;
        this.promptManagerService = promptManagerService;
        this.promptPatcher = promptPatcher;
    }

    @Override
    @IsUltimateLicenseAvailable
    public Prompt findPromptById(Long promptId) {
        // getReferenceById returns a lazy proxy. The first access through getPromptSet loads the
        // row, which is where a missing id fails.
        Prompt prompt = promptDao.getReferenceById(promptId);
        promptSetManagerService.checkIfCanReadPromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));
        return prompt;
    }

    @Override
    @IsUltimateLicenseAvailable
    public void deletePrompts(List<Long> promptIds){
        // Permission is checked against the distinct prompt sets that own the given prompts, all
        // before anything is deleted.
        List<PromptSet> promptSets = promptSetDao.findDistinctPromptSetsByPromptIds(promptIds);
        List<Long> promptSetIds = promptSets.stream().map(PromptSet::getId).toList();
        promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(promptSetIds);

        promptManagerService.deletePrompts(promptIds);
    }

    @Override
    @IsUltimateLicenseAvailable
    public Prompt addPrompt(PromptDto promptDto) {
        promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptDto.getPromptSetId()));
        return promptManagerService.addPrompt(promptDto.getPromptSetId(), promptDto.getPrompt());
    }

    @Override
    @IsUltimateLicenseAvailable
    public Prompt updatePrompt(Long promptId, PromptDto promptDto) {
        Prompt prompt = promptDao.getReferenceById(promptId);
        promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));
        // Prompts belonging to a system prompt set (non-null systemRefId) are refused, but only
        // after the permission check has passed.
        if (prompt.getPromptSet().getSystemRefId() != null) {
            throw new CannotUpdateSystemPromptException(prompt.getName());
        }

        promptPatcher.patch(prompt, promptDto);
        // After the generic patch, the DTO copies its context wrapper template onto the entity as
        // a separate step.
        promptDto.setContextWrapperTemplateToHibernateEntity(prompt);

        return prompt;
    }
}
