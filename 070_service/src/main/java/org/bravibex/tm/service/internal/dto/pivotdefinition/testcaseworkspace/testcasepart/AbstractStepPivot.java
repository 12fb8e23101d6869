/*
 * Holds the action and expected result text that step pivots share, each mapped to a snake_case
 * JSON key, and fixes the base pivot prefix at "AS" for every subclass. Both getters carry the
 * CleanHtml annotation.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

public abstract class AbstractStepPivot extends AbstractPivotObject {
  @JsonProperty(value = "action")
  private String action;

  @JsonProperty(value = "expected_result")
  private String expectedResult;

  @Override
  public String getBasePivotId() {
    return "AS";
  }

  @CleanHtml
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  @CleanHtml
  public String getExpectedResult() {
    return expectedResult;
  }

  public void setExpectedResult(String expectedResult) {
    this.expectedResult = expectedResult;
  }

}
