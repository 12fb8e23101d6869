/*
 * Validates admin REST requests on projects before they run: binding and unbinding test automation
 * servers, project AI configurations, the legacy AI server binding and the project's AI prompt
 * language. Some methods gather field rejections in a BeanPropertyBindingResult and pass them as a
 * list to ErrorHandlerHelper.throwIfError, while others throw EntityNotFoundException or
 * ActionException at the first failure. Entities are looked up through the injected EntityManager
 * or the DAOs, and the class holds no state beyond these collaborators. An AI server whose
 * provider is AiProvider.NONE counts as legacy. The configuration endpoints refuse projects bound
 * to a legacy server, and the legacy bind and unbind endpoints refuse projects whose classic test
 * case generation configuration has a prompt set or a server.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiPromptLanguageDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiUseDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAiConfigurationDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.jackson.model.GenericProjectDto;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.PromptSetDao;

/**
 * Spring component whose validate method has an empty body, so every check runs through the
 * explicitly named methods below.
 */
@Component
public class ProjectValidator implements Validator  {

	/**
	 * These operation names serve both as binding-result object names and as the label passed to
	 * ErrorHandlerHelper.throwIfError.
	 */
	public static final String BIND_TEST_AUTOMATION_SERVER_TO_PROJECT = "bind-test-automation-server-to-project";
	public static final String UNBIND_TEST_AUTOMATION_SERVER_FROM_PROJECT = "unbind-test-automation-server-from-project";
	private static final String POST_PROJECT_AI_CONFIGURATION = "post-project-ai-configuration";
	private static final String PATCH_PROJECT_AI_CONFIGURATION = "patch-project-ai-configuration";
	private static final String DELETE_PROJECT_AI_CONFIGURATION = "delete-project-ai-configuration";
	private static final String PATCH_AI_PROMPT_LANGUAGE = "patch-project-ai-prompt-language";
	/**
	 * Error code used whenever an id does not resolve to a stored entity.
	 */
	private static final String INVALID_ID = "Invalid id";
	private static final String AI_SERVER_ID = "aiServerId";
	private static final String PROJECT = "project";
	private static final String AI_PROMPT_LANGUAGE = "aiPromptLanguage";

	private final AiServerDao aiServerDao;
	private final PromptSetDao promptSetDao;
	private final AiUseDao aiUseDao;
	private final ProjectAiConfigurationDao projectAiConfigurationDao;
	private final HelpValidator helpValidator;

	/**
	 * Injected by field rather than constructor, so it is available only after Spring has
	 * populated the bean.
	 */
	@PersistenceContext
	protected EntityManager entityManager;

	public ProjectValidator(
			PromptSetDao promptSetDao,
			AiServerDao aiServerDao,
			AiUseDao aiUseDao,
			ProjectAiConfigurationDao projectAiConfigurationDao,
			HelpValidator helpValidator) {
		this.promptSetDao = promptSetDao;
		this.aiServerDao = aiServerDao;
		this.aiUseDao = aiUseDao;
		this.projectAiConfigurationDao = projectAiConfigurationDao;
		this.helpValidator = helpValidator;
	}

	@Override
    public boolean supports(Class<?> clazz) {
        // Uses exact class equality, so subclasses of GenericProjectDto are not reported as
        // supported.
        return GenericProjectDto.class.equals(clazz);
    }

	@Override
	public void validate(Object target, Errors errors) {

	}

	/**
	 * Both lookups always run, so a request where project and server are both missing reports two
	 * errors at once; the new TestAutomationServer is only a binding target and is never
	 * persisted.
	 */
	public void validateBindTestAutomationServerToProject(long projectId, long serverId ) throws BindException {
		Object bindTestAutomationServerToProject = new TestAutomationServer();
		BindingResult validationBean = new BeanPropertyBindingResult(bindTestAutomationServerToProject, BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);

		// --- check that objects for ids exist ---
		GenericProject project = entityManager.find(GenericProject.class, projectId);
		checkEntityExists(projectId, project, PROJECT, validationBean);
		TestAutomationServer testAutomationServer = entityManager.find(TestAutomationServer.class, serverId);
		checkEntityExists(serverId, testAutomationServer, "test-automation-server", validationBean);

		// The list holds the binding result only when something was rejected; otherwise an empty
		// list reaches throwIfError.
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(bindTestAutomationServerToProject, errors, BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);
	}

	/**
	 * Collecting variant: it records a rejection instead of throwing, unlike the public overload
	 * taking only the id.
	 */
	private void validateProjectExists(BindingResult validation, long projectId) {
		GenericProject project = entityManager.find(GenericProject.class, projectId);
		checkEntityExists(projectId, project, PROJECT, validation);
	}

	/**
	 * Every rejection goes on the field "id", with the entity type in the message, e.g. type
	 * project and id 42 gives "No entity known for type project and id 42".
	 */
	private void checkEntityExists(long entityId, Object entity, String entityType, BindingResult validationBean) {
		// --- check that object for id exists ---

		if (Objects.isNull(entity)) {
			String message = "No entity known for type %s and id %d".formatted(entityType, entityId);
			validationBean.rejectValue("id", INVALID_ID, message);
		}
	}

	/**
	 * Only the project must exist here; no server id is involved in unbinding.
	 */
	public void validateUnbindTestAutomationServerFromProject(long projectId) throws BindException {
		Object unbindTestAutomationServerFromProject = new TestAutomationServer();
		BindingResult validationBean = new BeanPropertyBindingResult(unbindTestAutomationServerFromProject, UNBIND_TEST_AUTOMATION_SERVER_FROM_PROJECT);
		validateProjectExists(validationBean, projectId);
		List<Errors> errors = new ArrayList<>();
		if (validationBean.hasErrors()) {
			errors.add(validationBean);
		}
		ErrorHandlerHelper.throwIfError(unbindTestAutomationServerFromProject, errors, BIND_TEST_AUTOMATION_SERVER_TO_PROJECT);
	}

	/**
	 * The existence check throws EntityNotFoundException first, so the legacy check afterwards
	 * always sees an existing project.
	 */
	public void validateGetProjectAiConfigurations(Long projectId) {
		validateProjectExists(projectId.longValue());
		verifyCurrentBoundAiServerIsNotLegacy(projectId, "GET");
	}

	/**
	 * For creation, id must be absent because the database generates it, and all checks run so
	 * every problem is reported together. aiServerId and promptSetId are mandatory: a null value
	 * is passed to helpValidator.validateAttributes.
	 */
	public void validatePostAiConfiguration(Long projectId, ProjectAiConfigurationDto projectAiConfigurationDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(projectAiConfigurationDto, POST_PROJECT_AI_CONFIGURATION);

		if (projectAiConfigurationDto.getId() != null) {
			validation.rejectValue("id", "generated value", "This attribute is generated by database. ");
		}

		validateProjectExists(validation, projectId.longValue());
		helpValidator.validateAiUse(validation, projectAiConfigurationDto.getAiUse());
		validateAiServerExists(validation, projectAiConfigurationDto.getAiServerId());
		// The legacy check ignores unknown ids, so an unknown server yields one rejection, not
		// two.
		validateAiServerToBindIsNotLegacy(validation, projectAiConfigurationDto.getAiServerId());
		validatePromptSetExists(validation, projectAiConfigurationDto.getPromptSetId());

		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(projectAiConfigurationDto, errors, POST_PROJECT_AI_CONFIGURATION);

	}

	/**
	 * The legacy check runs before anything else and throws ActionException straight away. It
	 * returns silently for a missing project, which the binding result then reports.
	 */
	public void validatePatchProjectAiConfiguration(long projectId, ProjectAiConfigurationDto projectAiConfigurationDto) throws BindException {
		verifyCurrentBoundAiServerIsNotLegacy(projectId, "PATCH");
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(projectAiConfigurationDto, PATCH_PROJECT_AI_CONFIGURATION);

		validateProjectExists(validation, projectId);

		helpValidator.validateAiUse(validation, projectAiConfigurationDto.getAiUse());

		// In a patch a null server or prompt set id means the value is left unchanged, so those
		// checks are skipped rather than treated as missing.
		if (projectAiConfigurationDto.getAiServerId() != null) {
			validateAiServerExists(validation, projectAiConfigurationDto.getAiServerId());
			validateAiServerToBindIsNotLegacy(validation, projectAiConfigurationDto.getAiServerId());
		}

		if (projectAiConfigurationDto.getPromptSetId() != null) {
			validatePromptSetExists(validation, projectAiConfigurationDto.getPromptSetId());

		}

		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(projectAiConfigurationDto, errors, PATCH_PROJECT_AI_CONFIGURATION);

	}

	/**
	 * Only the AI use is validated here; project existence is not checked, and a missing project
	 * simply passes the legacy check.
	 */
	public void validateDeleteProjectAiConfiguration(Long projectId, AiUseDto aiUseDto) throws BindException {
		verifyCurrentBoundAiServerIsNotLegacy(projectId, "DELETE");
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(aiUseDto, DELETE_PROJECT_AI_CONFIGURATION);
		helpValidator.validateAiUse(validation, aiUseDto.getAiUse());
		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(projectId, errors,DELETE_PROJECT_AI_CONFIGURATION);
	}

	/**
	 * A null id is delegated to helpValidator; a non-null id is rejected on aiServerId when the
	 * DAO finds nothing.
	 */
	private void validateAiServerExists(BindingResult validation, Long aiServerId) {
		if (aiServerId == null) {
			helpValidator.validateAttributes(AI_SERVER_ID, validation);
		} else if (aiServerDao.findById(aiServerId).isEmpty()) {
			String message = "No entity known for type AiServer and id %d".formatted(aiServerId);
			validation.rejectValue(AI_SERVER_ID, INVALID_ID, message);
		}
	}

	/**
	 * A server counts as legacy when its provider equals AiProvider.NONE; such a server may not be
	 * bound through a configuration, but null or unknown ids pass here.
	 */
	private void validateAiServerToBindIsNotLegacy(BindingResult validation, Long aiServerId) {
		if (aiServerId != null) {
			Optional<AiServer> aiServer = aiServerDao.findById(aiServerId);
			if (aiServer.isPresent() && AiProvider.NONE.equals(aiServer.get().getProvider())) {
				String message = "AiServer with id %d is legacy and can not be bound to the project".formatted(aiServerId);
				validation.rejectValue(AI_SERVER_ID, "invalid value", message);
			}
		}
	}

	private void validatePromptSetExists(BindingResult validation, Long promptSetId) {
		if (promptSetId == null) {
			helpValidator.validateAttributes("promptSetId", validation);
		} else if ( promptSetDao.findById(promptSetId).isEmpty() ) {
			String message = "No entity known for type PromptSet and id %d".formatted(promptSetId);
			validation.rejectValue("promptSetId", INVALID_ID, message);
		}
	}

	/**
	 * Throws at once instead of collecting, with the method name in the message, e.g. "PATCH is
	 * not allowed."; a missing project or one with no AI server passes.
	 */
	private void verifyCurrentBoundAiServerIsNotLegacy(long projectId, String httpMethodName) {
		GenericProject project = entityManager.find(GenericProject.class, projectId);
		if (Objects.nonNull(project)
				&& Objects.nonNull(project.getAiServer())
				&& AiProvider.NONE.equals(project.getAiServer().getProvider())) {
			String message = "The AI server currently bound to the project is a legacy AI server. %s is not allowed.".formatted(httpMethodName);
			throw new ActionException(message);
		}
	}

	/**
	 * Checks for the legacy endpoint run in order and each throws on its own, so only the first
	 * failure is reported.
	 */
	public void validateBindAiServerToProject(Long projectId, Long aiServerId) {
		validateProjectExists(projectId.longValue());
		validateAiServerToBindExistsAndIsLegacy(aiServerId);
		validateNoNewProjectAiConfigurationExists(projectId);
	}

	public void validateUnbindAiServerFromProject(Long projectId) {
		validateProjectExists(projectId.longValue());
		validateNoNewProjectAiConfigurationExists(projectId);
	}

	/**
	 * Throwing variant used where a missing project should stop the request immediately.
	 */
	public void validateProjectExists(long projectId) {
		GenericProject project = entityManager.find(GenericProject.class, projectId);
		if (Objects.isNull(project)) {
			String message = "No entity known for type %s and id %d".formatted(PROJECT, projectId);
			throw new EntityNotFoundException(message);
		}
	}

	/**
	 * Opposite rule to validateAiServerToBindIsNotLegacy: here only a server with provider NONE is
	 * accepted.
	 */
	public void validateAiServerToBindExistsAndIsLegacy(long aiServerId) {
		// Verify that the AI server exist and is a legacy AI server
		AiServer aiServer = entityManager.find(AiServer.class, aiServerId);
		if (Objects.isNull(aiServer)) {
			String message = "No entity known for type %s and id %d".formatted("AiServer", aiServerId);
			throw new EntityNotFoundException(message);
		}
		if (!AiProvider.NONE.equals(aiServer.getProvider())) {
			// If it is not legacy, throw an exception
			throw new ActionException("The AI server you are trying to bind is not a legacy AI server. This endpoint is only available for legacy AI servers.");
		}
	}

	/**
	 * Looks for the configuration for CLASSIC_TEST_CASE_GENERATION; when none exists both checks
	 * pass.
	 */
	public void validateNoNewProjectAiConfigurationExists(Long projectId) {
		Long aiUseId = aiUseDao.findAiUseIdByUse(AiUseName.CLASSIC_TEST_CASE_GENERATION);
		ProjectAiConfiguration projectAiConfiguration = projectAiConfigurationDao.findByProjectIdAndAiUseId(projectId, aiUseId);
		// The prompt set is checked first, so a configuration with both a prompt set and a server
		// gets the prompt set message.
		if (Objects.nonNull(projectAiConfiguration) && Objects.nonNull(projectAiConfiguration.getPromptSet())) {
			/*
			If a new project AI configuration exists for the project
			with a prompt set bound to it for classic AI test case generation, new AI servers are used
			 */
			throw new ActionException("A prompt set is configured for the project. " +
				"This endpoint only handles project AI configuration with legacy AI servers.");
		}
		if (Objects.nonNull(projectAiConfiguration) && Objects.nonNull(projectAiConfiguration.getAiServer())) {
			/*
			If a project AI configuration for classic AI test case generation exists
			with a new AI server bound to it, this endpoint must not be used
			 */
			throw new ActionException("The AI server already bound to the project is not a legacy AI server. " +
				"This endpoint only handles project AI configuration with legacy AI servers.");
		}
	}

	/**
	 * A missing project throws EntityNotFoundException before the language is checked; only
	 * language problems go through the collected errors.
	 */
	public void validatePatchProjectAiPromptLanguage(long projectId, AiPromptLanguageDto aiPromptLanguagePatch) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(aiPromptLanguagePatch, PATCH_AI_PROMPT_LANGUAGE);

		validateProjectExists(projectId);
		validateAiPromptLanguageExists(aiPromptLanguagePatch.getAiPromptLanguage(), validation);

		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(projectId,errors,PATCH_AI_PROMPT_LANGUAGE);
	}

	/**
	 * A null, empty or whitespace-only value is handed to helpValidator; anything else must match
	 * a SupportedLanguage constant.
	 */
	private void validateAiPromptLanguageExists( String aiPromptLanguage, BindingResult validation) {
		if (StringUtils.isBlank(aiPromptLanguage)) {
			helpValidator.validateAttributes(AI_PROMPT_LANGUAGE, validation);
		} else {
			// Matching is exact and case-sensitive on the enum name, so "ENGLISH" passes and
			// "english" is rejected.
			boolean isValidAiPromptLanguage = Arrays.stream(SupportedLanguage.values()).anyMatch(enumValue -> enumValue.name().equals(aiPromptLanguage));
			if (!isValidAiPromptLanguage) {
				// The language list in this message is literal text, separate from
				// SupportedLanguage.values().
				validation.rejectValue(AI_PROMPT_LANGUAGE,"Invalid value","The ai_prompt_language %s is not a valid value. Supported languages are: ENGLISH, FRENCH, GERMAN, SPANISH.".formatted(aiPromptLanguage));
			}
		}
	}
}
