package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.AiLinkedRequirementContextMapper;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementPromptDataDto;
import org.bravibex.tm.service.internal.dto.AiRequirementVersionDataDto;
import org.bravibex.tm.service.internal.repository.display.AiTestCaseGenerationDisplayDao;
import org.bravibex.tm.service.internal.templaterenderer.HandlebarsTemplateRenderer;

/**
 * Renders the items given as context to the AI generation (test cases, requirements, linked requirements) with
 * a prompt's context wrapper template, whose variables are the item's context map. With no wrapper template (no
 * prompt chosen) an item renders as its description.
 */
@Service
public class AiContextRendererService {

	private static final String FIELD_NAME = "contextWrapperTemplate";

	private static final String NAME = "name";

	private static final String REFERENCE = "reference";

	private static final String DESCRIPTION = "description";

	private final AiTestCaseContextMapper testCaseContextMapper;

	private final AiLinkedRequirementContextMapper linkedRequirementContextMapper;

	private final AiTestCaseGenerationDisplayDao displayDao;

	public AiContextRendererService(AiTestCaseContextMapper testCaseContextMapper,
			AiLinkedRequirementContextMapper linkedRequirementContextMapper, AiTestCaseGenerationDisplayDao displayDao) {
		this.testCaseContextMapper = testCaseContextMapper;
		this.linkedRequirementContextMapper = linkedRequirementContextMapper;
		this.displayDao = displayDao;
	}

	/** The rendered context of each test case, by test case id. */
	public Map<Long, String> renderTestCaseContexts(String contextWrapperTemplate, List<TestCase> testCases,
			SupportedLanguage aiPromptLanguage, SupportedLanguage bddScriptLanguage) {
		// Stays empty when there is no template.
		Map<Long, Map<String, AiCustomFieldContext>> customFieldsByTestCaseId = new HashMap<>();
		// Custom field values are needed only by a template, so no query runs without one.
		if (!isBlank(contextWrapperTemplate)) {
			displayDao.findTestCaseCustomFieldValues(testCases.stream().map(TestCase::getId).toList())
				.forEach(value -> customFieldsByTestCaseId.computeIfAbsent(value.testCaseId(), id -> new LinkedHashMap<>())
					.put(value.code(), new AiCustomFieldContext(value.label(), value.value())));
		}
		return render(testCases, TestCase::getId, TestCase::getDescription, contextWrapperTemplate,
			testCase -> testCaseContextMapper.toContext(testCase, aiPromptLanguage, bddScriptLanguage,
				customFieldsByTestCaseId.getOrDefault(testCase.getId(), Map.of())));
	}

	/** The rendered context of each requirement version, by version id. */
	public Map<Long, String> renderRequirementContexts(String contextWrapperTemplate,
			List<AiRequirementVersionDataDto> requirements, SupportedLanguage aiPromptLanguage) {
		return render(requirements, AiRequirementVersionDataDto::versionId, AiRequirementVersionDataDto::description,
			contextWrapperTemplate, requirement -> {
				// Null fields become empty text for the template.
				Map<String, Object> context = new HashMap<>();
				context.put(NAME, orEmpty(requirement.name()));
				context.put(REFERENCE, orEmpty(requirement.reference()));
				context.put(DESCRIPTION, orEmpty(requirement.description()));
				return context;
			});
	}

	/** The rendered context of a linked requirement. */
	public String renderLinkedRequirementContext(String contextWrapperTemplate,
			AiLinkedRequirementPromptDataDto linkedRequirement, SupportedLanguage aiPromptLanguage) {
		if (isBlank(contextWrapperTemplate)) {
			// Without a template, the description is given as it is, and may be null.
			return linkedRequirement.description();
		}
		return HandlebarsTemplateRenderer.renderTemplate(contextWrapperTemplate,
			linkedRequirementContextMapper.toContext(linkedRequirement, aiPromptLanguage), FIELD_NAME);
	}

	/**
	 * The description is read only when there is no template, and the context is built only when
	 * there is one. When two items share an id, the later one wins.
	 */
	private static <T> Map<Long, String> render(List<T> items, Function<T, Long> id, Function<T, String> description,
			String contextWrapperTemplate, Function<T, Map<String, ?>> context) {
		// The map is not ordered; callers look contexts up by id.
		Map<Long, String> rendered = new HashMap<>();
		for (T item : items) {
			rendered.put(id.apply(item), isBlank(contextWrapperTemplate)
				? description.apply(item)
				: HandlebarsTemplateRenderer.renderTemplate(contextWrapperTemplate, context.apply(item), FIELD_NAME));
		}
		return rendered;
	}

	private static boolean isBlank(String template) {
		return template == null || template.isBlank();
	}

	private static String orEmpty(String value) {
		return value != null ? value : "";
	}
}
