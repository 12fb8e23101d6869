/*
 * Turns the steps of an Xray test item into action step pivots on the test case pivot, keeping
 * only steps that carry some content and adding them in step index order. Each step's data HTML is
 * merged after its action HTML. The merged action and the expected result then get their dataset
 * params rewritten and pass through XrayFieldRules.sanitizeHtml, which may add a warning to the
 * item.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.nodes.Document;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.projectimporterxray.convertertopivot.ExtendedTestCasePivot;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CustomFieldXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;

/**
 * Builds the {@link ActionStepPivot}s of an Xray test case pivot: the step data is appended to the action,
 * the {@code ${…}} and {@code {test-param}…{test-param}} dataset params are rewritten as normalized
 * {@code ${…}} placeholders, and the resulting HTML is sanitized.
 */
@Component
public class TestCaseStepMapper {

  /**
   * Group 1 captures a name inside ${…} and group 2 a name between {test-param} markers; a match
   * fills only one group, and the lazy quantifiers stop at the first closing marker.
   */
  private static final Pattern DATASET_PARAM_IN_STEP = Pattern.compile("\\$\\{(.*?)}|\\{test-param}(.*?)\\{test-param}");

  private final XrayFieldRules fieldRules;
  private final XrayHtmlNormalizer xrayHtmlNormalizer;

  public TestCaseStepMapper(XrayFieldRules fieldRules, XrayHtmlNormalizer xrayHtmlNormalizer) {
    this.fieldRules = fieldRules;
    this.xrayHtmlNormalizer = xrayHtmlNormalizer;
  }

  /**
   * Sorting before forEach makes the ids drawn from nextActionStepId follow the Xray step index;
   * steps whose three fields are all null are dropped.
   */
  public void addManualSteps(ExtendedTestCasePivot extendedTestCasePivot, ItemXrayDto itemXrayDto) {
    itemXrayDto.getSteps().stream()
      .filter(step -> Objects.nonNull(step.getAction()) || Objects.nonNull(step.getData()) || Objects.nonNull(step.getExpectedResult()))
      .sorted(Comparator.comparingInt(StepXrayDto::getStepIndex))
      .forEach(step -> addActionStep(itemXrayDto, extendedTestCasePivot, step));
  }

  /**
   * All values become a single step joined by the platform line separator, with no expected
   * result; an empty list gives an empty action.
   */
  public void addGenericDefinitionStep(ExtendedTestCasePivot extendedTestCasePivot, List<CustomFieldXrayDto> genericDefinitions) {
    ActionStepPivot actionStepPivot = new ActionStepPivot();
    actionStepPivot.setPivotId(extendedTestCasePivot.getPivotId(), extendedTestCasePivot.nextActionStepId());
    actionStepPivot.setAction(genericDefinitions.stream()
      .map(CustomFieldXrayDto::getValue)
      .collect(Collectors.joining(System.lineSeparator())));
    extendedTestCasePivot.addActionSteps(actionStepPivot);
  }

  private void addActionStep(ItemXrayDto itemXrayDto, ExtendedTestCasePivot extendedTestCasePivot, StepXrayDto step) {
    ActionStepPivot actionStepPivot = new ActionStepPivot();
    actionStepPivot.setPivotId(extendedTestCasePivot.getPivotId(), extendedTestCasePivot.nextActionStepId());
    actionStepPivot.setAction(normalizeStep(actionWithData(step), "Action and Data", step.getStepIndex(), itemXrayDto));
    actionStepPivot.setExpectedResult(normalizeStep(step.getExpectedResult(), "Expected Result", step.getStepIndex(), itemXrayDto));
    extendedTestCasePivot.addActionSteps(actionStepPivot);
  }

  /**
   * Appends the normalized step data to the action and returns the resulting HTML
   */
  private String actionWithData(StepXrayDto step) {
    // With no data the action is returned as is, possibly null, which normalizeStep maps to null.
    if (StringUtils.isEmpty(step.getData())) {
      return step.getAction();
    }
    // A null action parses as an empty body, so a data-only step still yields the data markup,
    // placed after the action's paragraphs.
    Document actionDocument = xrayHtmlNormalizer.normalizeToDocument(step.getAction());
    xrayHtmlNormalizer.appendNormalized(actionDocument.body(), step.getData());
    return xrayHtmlNormalizer.markupOf(actionDocument.body());
  }

  private String normalizeStep(String step, String fieldName, int stepIndex, ItemXrayDto itemXrayDto) {
    if (Objects.isNull(step)) {
      return null;
    }
    // Xray dataset params in steps look like ${param} or {test-param}param{test-param}
    Matcher datasetParamMatcher = DATASET_PARAM_IN_STEP.matcher(step);
    StringBuilder stepBuilder = new StringBuilder();
    // The group that did not match returns early, so each match gets exactly one
    // appendReplacement; e.g. "Log in as ${user name}" becomes "Log in as ${user_name}".
    while (datasetParamMatcher.find()) {
      replaceDatasetParam(datasetParamMatcher, 1, stepBuilder);
      replaceDatasetParam(datasetParamMatcher, 2, stepBuilder);
    }
    datasetParamMatcher.appendTail(stepBuilder);
    return fieldRules.sanitizeHtml(itemXrayDto, stepBuilder.toString(), "%s (index %s)".formatted(fieldName, stepIndex));
  }

  private void replaceDatasetParam(Matcher datasetParamMatcher, int groupIndex, StringBuilder stepBuilder) {
    String datasetParamRaw = datasetParamMatcher.group(groupIndex);
    if (Objects.isNull(datasetParamRaw)) {
      return;
    }
    // The normalized name keeps only ASCII letters, digits, underscores and hyphens, or the blank
    // raw text, so it holds no $ or backslash that appendReplacement would interpret.
    String datasetParam = fieldRules.normalizeDatasetParamNameInStep(datasetParamRaw);
    datasetParamMatcher.appendReplacement(stepBuilder, "\\$\\{%s\\}".formatted(datasetParam));
  }
}
