/*
 * Manages single prompts inside prompt sets: renaming them, replacing their three templates,
 * adding them, duplicating them and deleting them in batches. Each change path loads the prompt or
 * set and turns away sets that carry a system reference id. It then asks
 * PromptSetManagerService.checkIfCanManagePromptSetsOrAdmin for permission, validates the input,
 * applies the change and stamps the owning set's last modification with the current user. Prompt
 * names are trimmed and must be unique within their set. System and user templates are required,
 * the context wrapper is optional, and any non-blank template must get through
 * HandlebarsTemplateRenderer with an empty model. Setter changes on loaded entities rely on the
 * class-level transaction to be persisted.
 */
package org.bravibex.tm.service.internal.promptset;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Strings;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.audit.BaseAuditableEntity;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.domain.promptset.PromptSet;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.exception.artificialintelligence.promptset.CannotAddSystemPromptException;
import org.bravibex.tm.exception.artificialintelligence.promptset.CannotUpdateSystemPromptException;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.internal.library.LibraryUtils;
import org.bravibex.tm.service.internal.repository.PromptDao;
import org.bravibex.tm.service.internal.repository.PromptSetDao;
import org.bravibex.tm.service.internal.templaterenderer.HandlebarsTemplateRenderer;
import org.bravibex.tm.service.promptset.PromptManagerService;
import org.bravibex.tm.service.promptset.PromptSetManagerService;

@Transactional
@Service
@IsUltimateLicenseAvailable
public class PromptManagerServiceImpl implements PromptManagerService {

	/**
	 * These keys are passed as the field name both to RequiredFieldException and to the renderer,
	 * so errors point at the template that failed.
	 */
	private static final String SYSTEM_PROMPT_TEMPLATE = "systemPromptTemplate";
	private static final String USER_PROMPT_TEMPLATE = "userPromptTemplate";
	private static final String CONTEXT_WRAPPER_TEMPLATE = "contextWrapperTemplate";

	private final PromptDao promptDao;
	private final PromptSetDao promptSetDao;
	private final PromptSetManagerService promptSetManagerService;
	private final MessageSource messageSource;

	public PromptManagerServiceImpl(
			PromptDao promptDao,
			PromptSetDao promptSetDao,
			PromptSetManagerService promptSetManagerService,
			MessageSource messageSource
	) {
		this.promptDao = promptDao;
		this.promptSetDao = promptSetDao;
		this.promptSetManagerService = promptSetManagerService;
		this.messageSource = messageSource;
	}


	@Override
	public Prompt findById(long promptId) {
		// getReferenceById returns a lazy reference, so a missing id shows up only when a property
		// is first read, as in the callers' getPromptSet() calls.
		return promptDao.getReferenceById(promptId);
	}

	@Override
	public void changeName(long promptId, String newName) {
		Prompt prompt = findPromptByIdForUpdate(promptId);
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));

		String trimmedName = newName.trim();
		// The trimmed name is compared case-sensitively. For example, a newName of " Summary " on
		// a prompt named "Summary" returns here. Without this return, checkNameAvailability would
		// find the prompt itself and report its own name as taken.
		if (Strings.CS.equals(prompt.getName(), trimmedName)) {
			return;
		}

		checkNameAvailability(trimmedName, prompt.getPromptSet().getId());

		prompt.setName(trimmedName);
		prompt.getPromptSet().updateLastModificationWithCurrentUser();
	}

	@Override
	public void changeSystemPromptTemplate(long promptId, String systemPromptTemplate) {
		// The required check must run before the renderer check, because checkIfIsValidHandleBar
		// lets blank input pass silently.
		checkRequiredTemplate(systemPromptTemplate, SYSTEM_PROMPT_TEMPLATE);
		checkIfIsValidHandleBar(systemPromptTemplate,SYSTEM_PROMPT_TEMPLATE);
		Prompt prompt = findPromptByIdForUpdate(promptId);
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));

		prompt.setSystemPromptTemplate(systemPromptTemplate);
		prompt.getPromptSet().updateLastModificationWithCurrentUser();
	}

	@Override
	public void changeUserPromptTemplate(long promptId, String userPromptTemplate) {
		checkRequiredTemplate(userPromptTemplate, USER_PROMPT_TEMPLATE);
		checkIfIsValidHandleBar(userPromptTemplate,USER_PROMPT_TEMPLATE);
		Prompt prompt = findPromptByIdForUpdate(promptId);
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));

		prompt.setUserPromptTemplate(userPromptTemplate);
		prompt.getPromptSet().updateLastModificationWithCurrentUser();
	}

	@Override
	public void changeContextWrapperTemplate(long promptId, String contextWrapperTemplate) {
		// Unlike the other templates, the context wrapper has no required check. It is validated
		// as received and stored trimmed, with a blank value stored as null.
		checkIfIsValidHandleBar(contextWrapperTemplate, CONTEXT_WRAPPER_TEMPLATE);
		Prompt prompt = findPromptByIdForUpdate(promptId);
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(prompt.getPromptSet().getId()));
		prompt.setContextWrapperTemplate(StringUtils.trimToNull(contextWrapperTemplate));
		prompt.getPromptSet().updateLastModificationWithCurrentUser();
	}

	private static void checkRequiredTemplate(String promptTemplate, String fieldName) {
		// isBlank is true for null, empty and whitespace-only strings, so all three raise
		// RequiredFieldException.
		if (StringUtils.isBlank(promptTemplate)) {
			throw new RequiredFieldException(fieldName);
		}
	}

	private void checkIfIsValidHandleBar(String promptTemplate, String fieldName){
		// Blank or null templates are not rendered. Whether they are allowed is left to
		// checkRequiredTemplate.
		if (promptTemplate == null || promptTemplate.isBlank()) {
			return;
		}
		// The rendered output is discarded. The call matters only for what the renderer raises on
		// a template it cannot process.
		HandlebarsTemplateRenderer.renderTemplate(promptTemplate, new HashMap<>(), fieldName);
	}

	@Override
	public Prompt addPrompt(long promptSetId, Prompt prompt) {
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSetId));
		PromptSet promptSet = promptSetDao.getReferenceById(promptSetId);
		// Prompts cannot be added to a set that has a system reference id.
		if (promptSet.getSystemRefId() != null) {
			throw new CannotAddSystemPromptException(promptSet.getName());
		}
		// The wrapper is normalised first, so a whitespace-only wrapper is stored as null and
		// skipped by the renderer check below.
		String normalizedContextWrapperTemplate = StringUtils.trimToNull(prompt.getContextWrapperTemplate());
		prompt.setContextWrapperTemplate(normalizedContextWrapperTemplate);
		// The name must be non-null. The trimmed form is written back before the uniqueness check,
		// so the stored name and the checked name match.
		String trimmedName = prompt.getName().trim();
		prompt.setName(trimmedName);
		checkNameAvailability(trimmedName, promptSet.getId());
		checkRequiredTemplate(prompt.getSystemPromptTemplate(), SYSTEM_PROMPT_TEMPLATE);
		checkRequiredTemplate(prompt.getUserPromptTemplate(), USER_PROMPT_TEMPLATE);
		checkIfIsValidHandleBar(prompt.getSystemPromptTemplate(), SYSTEM_PROMPT_TEMPLATE);
		checkIfIsValidHandleBar(prompt.getUserPromptTemplate(), USER_PROMPT_TEMPLATE);
		checkIfIsValidHandleBar(normalizedContextWrapperTemplate, CONTEXT_WRAPPER_TEMPLATE);

		// The set is linked before saving. It is then also added to the set's own collection so
		// the loaded set reflects the new prompt.
		prompt.setPromptSet(promptSet);
		promptDao.save(prompt);

		promptSet.addPrompt(prompt);
		promptSet.updateLastModificationWithCurrentUser();

		return prompt;
	}

	@Override
	public Prompt duplicatePrompt(long promptId) {
		Prompt sourcePrompt = findById(promptId);
		PromptSet promptSet = sourcePrompt.getPromptSet();
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(Collections.singletonList(promptSet.getId()));
		// Duplicating a prompt counts as adding one, so system sets reject it with the same
		// exception as addPrompt.
		if (promptSet.getSystemRefId() != null) {
			throw new CannotAddSystemPromptException(promptSet.getName());
		}
		String duplicatePromptName = resolvePromptName(sourcePrompt.getName(), promptSet.getId());
		Prompt duplicate = sourcePrompt.copy(duplicatePromptName, promptSet);
		promptDao.save(duplicate);
		promptSet.addPrompt(duplicate);
		promptSet.updateLastModificationWithCurrentUser();
		return duplicate;
	}

	private String resolvePromptName(String sourceName, Long promptSetId) {
		// Uniqueness is scoped to the prompt's own set: only names from that set are passed on.
		// The copy suffix comes from the current locale's "label.CopySuffix" message, and the
		// result is capped at 255 characters.
		List<String> existingNames = promptDao.findPromptNamesByPromptSetId(promptSetId);
		String copySuffix = messageSource.getMessage("label.CopySuffix", null, LocaleContextHolder.getLocale());
		return LibraryUtils.generateUniqueCopyName(existingNames, sourceName, 255, copySuffix);
	}

	@Override
	public void deletePrompts(List<Long> promptIds) {
		// Permission is checked against every distinct set that owns one of the given prompts.
		// Failing on any one of those sets rejects the whole batch.
		List<PromptSet> promptSets = promptSetDao.findDistinctPromptSetsByPromptIds(promptIds);
		List<Long> promptSetIds = promptSets.stream().map(PromptSet::getId).toList();
		promptSetManagerService.checkIfCanManagePromptSetsOrAdmin(promptSetIds);
		List<String> systemPromptSetNames = promptDao.findSystemPromptNamesByIds(promptIds);
		// If any requested prompt belongs to a system set, nothing is deleted.
		if (!systemPromptSetNames.isEmpty()) {
			throw new CannotUpdateSystemPromptException(systemPromptSetNames);
		}
		// Owning sets are stamped before the batch delete, while they are still loaded from the
		// ids.
		promptSets.forEach(BaseAuditableEntity::updateLastModificationWithCurrentUser);
		promptDao.deleteAllByIdInBatch(promptIds);
	}


	private void checkNameAvailability(String name, Long promptSetId) {
		// The lookup uses the exact trimmed name within one set, so the same name may exist in
		// other sets.
		if (promptDao.findByNameAndPromptSetId(name, promptSetId) != null) {
			throw new NameAlreadyInUseException("Prompt", name, "name");
		}
	}

	private Prompt findPromptByIdForUpdate(long promptId) {
		Prompt prompt = findById(promptId);
		if (prompt.getPromptSet().getSystemRefId() != null) {
			throw new CannotUpdateSystemPromptException(prompt.getName());
		}
		return prompt;
	}

}
