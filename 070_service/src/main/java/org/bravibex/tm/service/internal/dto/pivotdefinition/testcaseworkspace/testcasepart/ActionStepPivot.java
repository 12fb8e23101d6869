/*
 * Adds to the step text the requirement version references, custom field values and attachments
 * that the PivotBoundEntity contract requires, each held in a list that starts empty. setPivotId
 * builds a composite identifier that nests the step under its test case. It therefore needs the
 * owning test case pivot identifier to be known first.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.PivotBoundEntity;

public class ActionStepPivot extends AbstractStepPivot implements PivotBoundEntity {
  @JsonProperty(value = "verified_requirement_versions")
  private List<String> verifiedRequirementVersions = new ArrayList<>();

  @JsonProperty(value = "custom_fields")
  private List<CustomFieldValuePivot> customFields = new ArrayList<>();

  @JsonProperty(value = "attachments")
  private List<AttachmentPivot> attachments = new ArrayList<>();

  /**
   * Joins the owning test case identifier and the identifier that the inherited getPivotId returns
   * for prefix "AS" and id, with an underscore between them. For example, if testCasePivotId is
   * "TC_1" and getPivotId returns "AS_2", pivotId becomes "TC_1_AS_2". A null testCasePivotId is
   * formatted as the text "null".
   */
  public void setPivotId(String testCasePivotId, Integer id) {
    pivotId = "%s_%s".formatted(testCasePivotId, getPivotId(getBasePivotId(), id));
  }

  public List<String> getVerifiedRequirementVersions() {
    return verifiedRequirementVersions;
  }

  public void setVerifiedRequirementVersions(List<String> verifiedRequirementVersions) {
    this.verifiedRequirementVersions = verifiedRequirementVersions;
  }

  @Override
  public List<CustomFieldValuePivot> getCustomFields() {
    return customFields;
  }

  @Override
  public void setCustomFields(List<CustomFieldValuePivot> customFields) {
    this.customFields = customFields;
  }

  @Override
  public void addCustomField(CustomFieldValuePivot customField) {
    this.customFields.add(customField);
  }

  @Override
  public void addAllCustomFields(List<CustomFieldValuePivot> customFields) {
    this.customFields.addAll(customFields);
  }

  @Override
  public List<AttachmentPivot> getAttachments() {
    return attachments;
  }

  @Override
  public void setAttachments(List<AttachmentPivot> attachments) {
    this.attachments = attachments;
  }

  @Override
  public void addAttachment(AttachmentPivot attachment) {
    this.attachments.add(attachment);
  }
}
