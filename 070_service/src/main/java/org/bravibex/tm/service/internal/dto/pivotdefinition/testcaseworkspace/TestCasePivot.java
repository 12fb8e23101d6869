/*
 * Extends the shared test case fields with the collections that make up a full test case:
 * requirement version references, dataset parameters, datasets, action steps, keyword steps and
 * milestones, plus nature and type codes. Every list starts as an empty ArrayList, so a freshly
 * built pivot serializes empty arrays rather than null. Getters hand out the live lists and
 * setters replace the reference, so the add methods append into whatever list was last set.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetParamPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.KeywordPivot;

/**
 * Main part of test case
 */
public class TestCasePivot extends AbstractTestCasePivot {
  /**
   * Starting empty lets callers append through the getter without a null check.
   */
  @JsonProperty(value = "verified_requirement_versions")
  private List<String> verifiedRequirementVersions = new ArrayList<>();

  @JsonProperty(value = "nature_code")
  private String natureCode;

  @JsonProperty(value = "type_code")
  private String typeCode;

  @JsonProperty(value = "dataset_params")
  private List<DatasetParamPivot> datasetParams = new ArrayList<>();
  @JsonProperty(value = "datasets")
  private List<DatasetPivot> datasets = new ArrayList<>();

  @JsonProperty(value = "action_steps")
  private List<ActionStepPivot> actionSteps = new ArrayList<>();

  /**
   * This field is package-private, unlike the others, so code in the same package can reach the
   * list directly. Jackson still maps it through the annotation.
   */
  @JsonProperty(value = "keyword_steps")
  List<KeywordPivot> keywordSteps = new ArrayList<KeywordPivot>();

  @JsonProperty(value = "milestones")
  private List<String> milestones = new ArrayList<>();

  public List<String> getVerifiedRequirementVersions() {
    return verifiedRequirementVersions;
  }

  public void setVerifiedRequirementVersions(List<String> verifiedRequirementVersions) {
    this.verifiedRequirementVersions = verifiedRequirementVersions;
  }

  public String getNatureCode() {
    return natureCode;
  }

  public void setNatureCode(final String natureCode) {
    this.natureCode = natureCode;
  }

  public String getTypeCode() {
    return typeCode;
  }

  public void setTypeCode(final String typeCode) {
    this.typeCode = typeCode;
  }

  public List<DatasetParamPivot> getDatasetParams() {
    return datasetParams;
  }

  /**
   * Replaces the list reference rather than copying it. Passing null makes a later
   * addAllDatasetParams call throw NullPointerException.
   */
  public void setDatasetParams(List<DatasetParamPivot> datasetParams) {
    this.datasetParams = datasetParams;
  }

  /**
   * Appends the entries in the given order to the current list. ArrayList.addAll throws
   * NullPointerException on a null argument, and an empty argument leaves the list unchanged.
   */
  public void addAllDatasetParams(List<DatasetParamPivot> datasetParams) {
    this.datasetParams.addAll(datasetParams);
  }

  public List<DatasetPivot> getDatasets() {
    return datasets;
  }

  public void setDatasets(List<DatasetPivot> datasets) {
    this.datasets = datasets;
  }
  public void addAllDatasets(List<DatasetPivot> datasets) {
    this.datasets.addAll(datasets);
  }

  public List<ActionStepPivot> getActionSteps() {
    return actionSteps;
  }

  public void setActionSteps(List<ActionStepPivot> actionSteps) {
    this.actionSteps = actionSteps;
  }

  /**
   * Appends a single step at the end, so list order is insertion order.
   */
  public void addActionSteps(ActionStepPivot actionStep) {
    this.actionSteps.add(actionStep);
  }

  public List<KeywordPivot> getKeywordSteps() {
    return keywordSteps;
  }

  public void setKeywordSteps(List<KeywordPivot> keywordSteps) {
    this.keywordSteps = keywordSteps;
  }

  public List<String> getMilestones() {
    return milestones;
  }

  public void setMilestones(List<String> milestones) {
    this.milestones = milestones;
  }
}
