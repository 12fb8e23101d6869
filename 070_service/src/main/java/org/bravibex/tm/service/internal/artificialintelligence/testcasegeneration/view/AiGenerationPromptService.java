package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.infolist.UserListItem;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.RequirementTranslationService;
import org.bravibex.tm.service.internal.display.dto.PromptDto;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.PromptDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.templaterenderer.HandlebarsTemplateRenderer;

/**
 * The prompts that the AI generation view offers for a requirement version: those of the prompt set that the
 * version's project uses for that AI use, their user prompt rendered with the requirement's values.
 */
@Service
public class AiGenerationPromptService {

	protected static final String CATEGORY = "category";
	protected static final String CRITICALITY = "criticality";
	protected static final String NATURE = "nature";
	/**
	 * Nature codes passed to translation, chosen by whether the requirement is high level.
	 */
	protected static final String HIGH_LEVEL = "HIGH_LEVEL";
	protected static final String CLASSIC = "CLASSIC";

	/**
	 * Root key of the Handlebars model; the requirement's fields are nested under it.
	 */
	private static final String REQUIREMENT = "requirement";
	private static final String NAME = "name";
	private static final String DESCRIPTION = "description";
	private static final String REFERENCE = "reference";

	private final RequirementVersionDao requirementVersionDao;
	private final AiUseDao aiUseDao;
	private final ProjectAiConfigurationDao projectAiConfigurationDao;
	private final PromptDao promptDao;
	private final RequirementTranslationService translationService;

	public AiGenerationPromptService(RequirementVersionDao requirementVersionDao, AiUseDao aiUseDao,
			ProjectAiConfigurationDao projectAiConfigurationDao, PromptDao promptDao,
			RequirementTranslationService translationService) {
		this.requirementVersionDao = requirementVersionDao;
		this.aiUseDao = aiUseDao;
		this.projectAiConfigurationDao = projectAiConfigurationDao;
		this.promptDao = promptDao;
		this.translationService = translationService;
	}

	/** None when the project has no prompt set for that use. */
	public List<PromptDto> findAllPromptsByRequirementVersionId(Long requirementVersionId, RequirementVersion requirementVersion,
			SupportedLanguage aiPromptLanguage, AiUseName aiUseName) {
		// The project is found from the version id, while the model below is built from the
		// version passed in.
		Long projectId = requirementVersionDao.findProjectIdByRequirementVersionId(requirementVersionId);
		// The configuration is specific to the project and to this AI use, so each use may point
		// at its own prompt set, or at none.
		ProjectAiConfiguration configuration =
			projectAiConfigurationDao.findByProjectIdAndAiUseId(projectId, aiUseDao.findAiUseIdByUse(aiUseName));
		if (configuration == null || configuration.getPromptSet() == null) {
			return List.of();
		}
		// The model is built once and shared by every prompt of the set.
		Map<String, Object> variableValueByPlaceholder = getVariableValueByPlaceholder(requirementVersion, aiPromptLanguage);
		return configuration.getPromptSet().getPrompts().stream().map(prompt -> {
			String userPromptTemplate = prompt.getUserPromptTemplate();
			// A single prompt without a user template aborts the whole view, not just that prompt.
			if (userPromptTemplate == null) {
				throw new IllegalArgumentException("User prompt cannot be null");
			}
			// prompt with html escape and <br> preservation for legit line breaks
			String htmlPrompt = HtmlUtils.htmlEscape(userPromptTemplate).replace("\n", "<br>");
			// Escaping runs before rendering, so it reaches only the template text. The
			// requirement values are inserted afterwards by the renderer. The system prompt and
			// the context wrapper are passed on unrendered.
			return new PromptDto(prompt.getId(), prompt.getName(), prompt.getSystemPromptTemplate(),
				HandlebarsTemplateRenderer.renderTemplate(htmlPrompt, variableValueByPlaceholder, "userPromptTemplate"),
				prompt.getContextWrapperTemplate());
		}).toList();
	}

	/**
	 * Picks the prompt whose name is first in case-insensitive order, so "alpha" wins over "Beta".
	 * Returns null for an empty list.
	 */
	public PromptDto initiallySelectedPrompt(List<PromptDto> prompts) {
		return prompts.stream()
			.min(Comparator.comparing(PromptDto::getName, String.CASE_INSENSITIVE_ORDER))
			.orElse(null);
	}

	/**
	 * A null prompt id, or an id that matches no prompt, gives a null template to the renderers.
	 */
	public String findContextWrapperTemplate(Long promptId) {
		if (promptId == null) {
			return null;
		}
		return promptDao.findById(promptId).map(Prompt::getContextWrapperTemplate).orElse(null);
	}

	/**
	 * Builds the Handlebars model { requirement: { name, criticality, category, nature,
	 * description, reference } }. Templates address these values under the "requirement" key.
	 */
	private Map<String, Object> getVariableValueByPlaceholder(RequirementVersion requirementVersion, SupportedLanguage aiPromptLanguage) {
		// The criticality is translated from its enum name under the "criticality" key.
		String criticalityCode = requirementVersion.getCriticality().name();
		// The nature is derived from the requirement type, not read from the version. It is
		// "HIGH_LEVEL" for high-level requirements and "CLASSIC" otherwise, then translated.
		String natureCode = requirementVersion.getRequirement().isHighLevel() ? HIGH_LEVEL : CLASSIC;

		// A HashMap is used because the name and the description may be null, and an immutable
		// Map.of would reject null values.
		Map<String, Object> requirementMap = new HashMap<>();
		requirementMap.put(NAME, requirementVersion.getName());
		requirementMap.put(CRITICALITY, translationService.translate(aiPromptLanguage, CRITICALITY, criticalityCode));
		// The category is looked up through the version and may be a lazy proxy, which is why its
		// real class is checked below.
		String categoryCode = requirementVersion.getCategory().getCode();
		// Hibernate.getClass resolves the actual class behind a lazy proxy
		if (Hibernate.getClass(requirementVersion.getCategory()).equals(UserListItem.class)) {
			// category is custom : don't need to translate
			requirementMap.put(CATEGORY, categoryCode);
		} else {
			requirementMap.put(CATEGORY, translationService.translate(aiPromptLanguage, CATEGORY, categoryCode));
		}
		requirementMap.put(NATURE, translationService.translate(aiPromptLanguage, NATURE, natureCode));
		// The description goes in as stored. Only the template text was escaped above.
		requirementMap.put(DESCRIPTION, requirementVersion.getDescription());
		String reference = requirementVersion.getReference();
		// The reference key is left out when it is null or blank, so a template can test for its
		// presence instead of getting an empty value.
		if (reference != null && !reference.isBlank()) {
			requirementMap.put(REFERENCE, reference);
		}

		// The requirement values sit one level down, so a template writes them as
		// requirement.name, requirement.reference and so on.
		Map<String, Object> variableValueByPlaceholder = new HashMap<>();
		variableValueByPlaceholder.put(REQUIREMENT, requirementMap);
		return variableValueByPlaceholder;
	}
}
