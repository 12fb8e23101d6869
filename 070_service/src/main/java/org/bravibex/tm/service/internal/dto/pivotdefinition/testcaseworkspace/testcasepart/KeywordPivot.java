/*
 * Describes one keyword step as a Keyword enum value plus action word, doc string, comment and
 * data table strings, each mapped to a snake_case JSON key. Its pivot prefix is "KW". setPivotId
 * nests the resulting identifier under the test case identifier, joined by an underscore, exactly
 * as the other step parts do.
 */
package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.domain.bdd.Keyword;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

public class KeywordPivot extends AbstractPivotObject {
  /**
   * No JsonFormat shape is set here, unlike the enum fields of the test case pivot, so Jackson
   * applies its default enum handling.
   */
  @JsonProperty(value = "keyword")
  private Keyword keyword;

  @JsonProperty(value = "action_word")
  private String actionWord;

  @JsonProperty(value = "doc_string")
  private String docString;

  @JsonProperty(value = "comment")
  private String comment;

  @JsonProperty(value = "data_table")
  private String dataTable;

  @Override
  public String getBasePivotId() {
    return "KW";
  }

  public void setPivotId(String testCasePivotId, Integer id) {
    pivotId = "%s_%s".formatted(testCasePivotId, getPivotId(getBasePivotId(), id));
  }

  public Keyword getKeyword() {
    return keyword;
  }

  public void setKeyword(Keyword keyword) {
    this.keyword = keyword;
  }

  public String getActionWord() {
    return actionWord;
  }

  public void setActionWord(String actionWord) {
    this.actionWord = actionWord;
  }

  public String getDocString() {
    return docString;
  }

  public void setDocString(String docString) {
    this.docString = docString;
  }

  @CleanHtml
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getDataTable() {
    return dataTable;
  }

  public void setDataTable(String dataTable) {
    this.dataTable = dataTable;
  }
}
