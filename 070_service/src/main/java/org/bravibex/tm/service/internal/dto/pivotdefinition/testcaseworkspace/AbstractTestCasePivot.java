/*
 * Holds the scalar fields that every test case pivot shares and maps each one to a snake_case JSON
 * key through Jackson annotations. The three enum fields are written as JSON strings.
 * getBasePivotId fixes the prefix "TC" that the inherited pivot identifier logic receives. The
 * other members store and return values without checks, so any field may stay null.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;

/**
 * TestCasePivot superclass
 */
public abstract class AbstractTestCasePivot extends AbstractPivotEntity {
  /**
   * Shape.STRING makes Jackson read and write the kind as a JSON string, and importance and status
   * below use the same setting.
   */
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @JsonProperty(value = "test_case_kind")
  private TestCaseKind testCaseKind;

  @JsonProperty(value = "reference")
  private String reference;

  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @JsonProperty(value = "importance")
  private TestCaseImportance importance;

  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @JsonProperty(value = "status")
  private TestCaseStatus status;

  @JsonProperty(value = "prerequisite")
  private String prerequisite;

  @JsonProperty(value = "script")
  private String script;

  @JsonProperty(value = "charter")
  private String charter;

  /**
   * The boxed Integer lets an absent duration stay null instead of defaulting to zero.
   */
  @JsonProperty(value = "session_duration")
  private Integer sessionDuration;

  /**
   * Overrides the base prefix with the constant "TC", and every subclass inherits it unless it
   * overrides it again.
   */
  @Override
  public String getBasePivotId() {
    return "TC";
  }

  public TestCaseKind getTestCaseKind() {
    return testCaseKind;
  }

  public void setTestCaseKind(final TestCaseKind testCaseKind) {
    this.testCaseKind = testCaseKind;
  }

  public String getReference() {
    return reference;
  }

  public void setReference(final String reference) {
    this.reference = reference;
  }

  public TestCaseImportance getImportance() {
    return importance;
  }

  public void setImportance(final TestCaseImportance importance) {
    this.importance = importance;
  }

  public TestCaseStatus getStatus() {
    return status;
  }

  public void setStatus(final TestCaseStatus status) {
    this.status = status;
  }

  /**
   * CleanHtml is placed on the getter, while JsonProperty sits on the field. The charter getter
   * follows the same pattern, but script does not carry the annotation.
   */
  @CleanHtml
  public String getPrerequisite() {
    return prerequisite;
  }

  public void setPrerequisite(String prerequisite) {
    this.prerequisite = prerequisite;
  }

  public String getScript() {
    return script;
  }

  public void setScript(final String script) {
    this.script = script;
  }

  @CleanHtml
  public String getCharter() {
    return charter;
  }

  public void setCharter(final String charter) {
    this.charter = charter;
  }

  public Integer getSessionDuration() {
    return sessionDuration;
  }

  public void setSessionDuration(final Integer sessionDuration) {
    this.sessionDuration = sessionDuration;
  }
}
