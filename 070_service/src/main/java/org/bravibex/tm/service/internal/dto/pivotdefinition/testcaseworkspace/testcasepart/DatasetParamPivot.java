/*
 * Describes one dataset parameter by name and description under the "DS_P" prefix. Its setPivotId
 * nests the parameter identifier under the owning test case identifier in the same way as the step
 * and keyword pivots.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

public class DatasetParamPivot extends AbstractPivotObject {
  @JsonProperty(value = "name")
  private String name;

  @JsonProperty(value = "description")
  private String description;

  @Override
  public String getBasePivotId() {
    return "DS_P";
  }

  /**
   * The result is testCasePivotId, an underscore, then the inherited identifier built from "DS_P"
   * and id.
   */
  public void setPivotId(String testCasePivotId, Integer id) {
    pivotId = "%s_%s".formatted(testCasePivotId, getPivotId(getBasePivotId(), id));
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @CleanHtml
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
