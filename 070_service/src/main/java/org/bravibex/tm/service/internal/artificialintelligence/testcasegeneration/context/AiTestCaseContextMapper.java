package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.CallTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.ExploratoryTestCase;
import org.bravibex.tm.domain.testcase.KeywordTestStep;
import org.bravibex.tm.domain.testcase.ScriptedTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestStep;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.translation.TestCaseTranslationService;

/**
 * Maps a TestCase and its custom fields into a context Map used for AI prompt building.
 * <p>
 * This mapper assembles a Map that includes all key metadata and step information of a TestCase,
 * together with the given custom field contexts. It is responsible for structuring the test case data
 * according to its kind (Gherkin, Keyword, etc.) in a format suitable for AI PROMPT generation.
 */
@Service
public class AiTestCaseContextMapper {

  private static final String NAME = "name";
  private static final String DESCRIPTION = "description";
  private static final String REFERENCE = "reference";
  private static final String NATURE = "nature";
  private static final String TYPE = "type";
  private static final String WEIGHT = "weight";
  private static final String TEST_CASE_TYPE = "testCaseType";
  private static final String PREREQUISITES="prerequisites";
  private static final String STEPS="steps";
  private static final String DATASETS="datasets";
  private static final String SCRIPT="script";
  private static final String CHARTER = "charter";
  private static final String ACTION = "action";
  private static final String EXPECTED_RESULT= "expectedResult";
  private static final String KEYWORD="keyword";
  private static final String DATA_TABLE="dataTable";
  private static final String DOCSTRING = "docstring";
  private static final String COMMENTS = "comments";
  private static final String PARAMETERS = "parameters";

  private final TestCaseTranslationService testCaseTranslationService;

  public AiTestCaseContextMapper(TestCaseTranslationService testCaseTranslationService) {
    this.testCaseTranslationService = testCaseTranslationService;
  }

  /**
   * Builds a map context for a test case based on its kind and custom fields.
   *
   * @param tc                 TestCase entity from which metadata and structure are extracted
   * @param customFields       custom field contexts to include in the map
   * @param aiPromptLanguage   Target language for prompt content (labels, importance, call step labels)
   * @param bddScriptLanguage  Target language for BDD step keywords
   * @return a Map representing the context of the test case
   */
  public Map<String, Object> toContext(
    TestCase tc, SupportedLanguage aiPromptLanguage, SupportedLanguage bddScriptLanguage, @NotNull Map<String, AiCustomFieldContext> customFields) {

    Map<String, Object> tcMap = new HashMap<>();
    tcMap.put(NAME, tc.getName());
    tcMap.put("customFields", customFields);
    tcMap.put(REFERENCE, tc.getReference());
    tcMap.put(DESCRIPTION, tc.getDescription());
    // Nature, type and weight are set to an empty string when missing, so these keys are always
    // present and never null.
    tcMap.put(NATURE, translateOrEmpty(tc.getNature(), n -> testCaseTranslationService.translateLabel(aiPromptLanguage, n.getLabel())));
    tcMap.put(TYPE, translateOrEmpty(tc.getType(), t -> testCaseTranslationService.translateLabel(aiPromptLanguage, t.getLabel())));
    tcMap.put(WEIGHT, translateOrEmpty(tc.getImportance(), i -> testCaseTranslationService.translateImportance(aiPromptLanguage, i)));

    TestCaseKind kind = TestCaseKind.fromTestCase(tc);

    // Only STANDARD and KEYWORD get steps and datasets; GHERKIN gets just the script and
    // EXPLORATORY just the charter, so readers of the map must expect those keys to be absent for
    // other kinds.
    switch (kind) {
      case STANDARD -> {
        tcMap.put(TEST_CASE_TYPE, TestCaseKind.STANDARD.name());
        tcMap.put(PREREQUISITES, tc.getPrerequisite());
        tcMap.put(STEPS, buildStandardTestCaseSteps(tc.getSteps(), aiPromptLanguage));
        tcMap.put(DATASETS, buildDatasets(tc.getDatasets()));
      }
      case GHERKIN -> {
        tcMap.put(TEST_CASE_TYPE, TestCaseKind.GHERKIN.name());
        // The cast relies on TestCaseKind.fromTestCase having returned GHERKIN only for a
        // ScriptedTestCase.
        tcMap.put(SCRIPT, ((ScriptedTestCase) tc).getScript());
      }
      case KEYWORD -> {
        tcMap.put(TEST_CASE_TYPE, TestCaseKind.KEYWORD.name());
        tcMap.put(STEPS, buildBddSteps(tc.getSteps(), bddScriptLanguage));
        tcMap.put(DATASETS, buildDatasets(tc.getDatasets()));
      }
      case EXPLORATORY -> {
        tcMap.put(TEST_CASE_TYPE, TestCaseKind.EXPLORATORY.name());
        // The cast relies on EXPLORATORY being returned only for an ExploratoryTestCase.
        tcMap.put(CHARTER, ((ExploratoryTestCase) tc).getCharter());
      }
      // Any other kind leaves the map with only the common metadata and no testCaseType key.
      default -> {
      }
    }

    return tcMap;
  }

  /**
   * Builds the list of standard test case steps, translating the label of CallTestSteps.
   *
   * @param steps              list of TestSteps (ActionTestStep or CallTestStep)
   * @param aiPromptLanguage   target language used to translate labels
   * @return a list of maps containing step data
   */
  private List<Map<String, String>> buildStandardTestCaseSteps(List<TestStep> steps, SupportedLanguage aiPromptLanguage) {
    return steps.stream().map(step -> {
      Map<String, String> stepMap = new HashMap<>();
      if (step instanceof ActionTestStep actionStep) {
        stepMap.put(ACTION, actionStep.getAction());
        stepMap.put(EXPECTED_RESULT, actionStep.getExpectedResult());
      } else if (step instanceof CallTestStep callStep) {
        // A call step has no expected result; its action is the translated label built from the
        // called test case name and dataset.
        stepMap.put(ACTION, testCaseTranslationService.translateCallStepLabel(
          aiPromptLanguage,
          callStep.getCalledTestCase().getName(),
          callStep.getCalledDataset()));
      }
      return stepMap;
    }).toList();
  }

  /**
   * Builds the list of BDD test steps.
   */
  private List<Map<String, String>> buildBddSteps(List<TestStep> steps, SupportedLanguage bddScriptLanguage) {
    // Steps that are not KeywordTestStep are dropped rather than mapped, so the list can be
    // shorter than tc.getSteps().
    return steps.stream()
      .filter(KeywordTestStep.class::isInstance)
      .map(step -> {
        KeywordTestStep keywordTestStep = (KeywordTestStep) step;
        Map<String, String> stepMap = new HashMap<>();
        // Keywords use the BDD script language, while labels elsewhere use the prompt language;
        // the two may differ.
        stepMap.put(KEYWORD, testCaseTranslationService.translateKeyword(bddScriptLanguage, keywordTestStep.getKeyword()));
        stepMap.put(ACTION, keywordTestStep.writeTestStepActionWordScript(false, false));
        String datatable = keywordTestStep.getDatatable();
        // Empty or null datatable, docstring and comment are left out entirely instead of being
        // stored as blank values, keeping the prompt context free of empty entries.
        if (datatable != null && !datatable.isEmpty()) {
          stepMap.put(DATA_TABLE, datatable);
        }
        String docstring = keywordTestStep.getDocstring();
        if (docstring != null && !docstring.isEmpty()) {
          stepMap.put(DOCSTRING, docstring);
        }
        String comment = keywordTestStep.getComment();
        if (comment != null && !comment.isEmpty()) {
          stepMap.put(COMMENTS, comment);
        }
        return stepMap;
      }).toList();
  }

  /**
   * Builds the list of datasets for the test case.
   *
   * @param datasets datasets associated with the test case
   * @return a list of maps containing dataset names and their parameters
   */
  private static List<Map<String, Object>> buildDatasets(Collection<Dataset> datasets) {
    // Null and empty sets both give an empty list, so the datasets key is always present for
    // STANDARD and KEYWORD.
    if (datasets == null || datasets.isEmpty()) {
      // A mutable list is returned here, unlike the unmodifiable list from toList() below.
      return new ArrayList<>();
    }
    // Order follows the iteration order of the test case's datasets.
    return datasets.stream().map(dataset -> {
      Map<String, Object> datasetMap = new HashMap<>();
      datasetMap.put(NAME, dataset.getName());
      Map<String, String> parameters = new HashMap<>();
      // Parameters are keyed by name; if two values share a parameter name the later one
      // overwrites the earlier.
      dataset.getParameterValues().forEach(datasetParamValue -> parameters.put(datasetParamValue.getParameter().getName(), datasetParamValue.getParamValue()));
      datasetMap.put(PARAMETERS, parameters);
      return datasetMap;
    }).toList();
  }

  /**
   * Translates a value only if it is not null, otherwise returns an empty string.
   *
   * @param value  the object to translate (nullable)
   * @param translator the translation function
   * @return the translated value or an empty string if null
   */
  private <T> String translateOrEmpty(T value, Function<T, String> translator) {
    // The translator is called only with a non-null value, so the lambdas above may dereference it
    // freely.
    return value != null ? translator.apply(value) : "";
  }
}
