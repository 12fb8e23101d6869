package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.translation;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bdd.Keyword;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.TestCaseImportance;

/**
 * Test case values in the language of the AI prompts (messages "ai.test-case.*"): info list item labels (the
 * built-in items' labels are message keys, a user's label is given as it is), importances, call steps and BDD
 * keywords.
 */
@Service
public class TestCaseTranslationService {

	private final MessageSource messageSource;

	public TestCaseTranslationService(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public String translateLabel(SupportedLanguage language, String label) {
		// A null label gives an empty string. A label with no message of that key is returned as
		// it is, so a user's own label is never altered.
		return label == null ? "" : message(label, label, language);
	}

	public String translateImportance(SupportedLanguage language, TestCaseImportance importance) {
		// An importance with no message for the prompt language falls back to its enum name.
		return message("ai.test-case.importance." + importance.name(), importance.name(), language);
	}

	/** "Call test case "name"", with "with dataset "name"" when the call names a dataset. */
	public String translateCallStepLabel(SupportedLanguage language, String calledTestCaseName, Dataset calledDataset) {
		// The called test case's name is the message's first argument and the dataset name its
		// second. The quoted fallback text is used only when the language has no message for the
		// key.
		if (calledDataset == null) {
			return messageSource.getMessage("ai.test-case.call-step", new Object[] {calledTestCaseName},
				"Call test case \"" + calledTestCaseName + "\"", language.getLocale());
		}
		return messageSource.getMessage("ai.test-case.call-step.with-dataset",
			new Object[] {calledTestCaseName, calledDataset.getName()},
			"Call test case \"" + calledTestCaseName + "\" with dataset \"" + calledDataset.getName() + "\"",
			language.getLocale());
	}

	public String translateKeyword(SupportedLanguage language, Keyword keyword) {
		// A keyword with no message falls back to its enum name.
		return message("ai.test-case.keyword." + keyword.name(), keyword.name(), language);
	}

	private String message(String key, String defaultMessage, SupportedLanguage language) {
		return messageSource.getMessage(key, null, defaultMessage, language.getLocale());
	}
}
