/*
 * Describes each multi-selection kind with four values: its template loop tag, an outer key taken
 * from the form parameter enums, an inner key, and the i18n key of the unsupported-multi-selection
 * error.
 */
package org.bravibex.tm.plugin.report.campaignassessment.form;

public enum MultiSelectionConfig {

  /**
   * The outer key is read from the form enum instead of being written again here. CAMPAIGNS
   * therefore resolves to "campaignIds" and ITERATIONS to "iterationIds", and both follow any
   * rename made in those enums.
   */
  CAMPAIGNS("{#campaigns}", CampaignFormParameter.CAMPAIGN_IDS.getKey(), "campaigns","sqtm-core.exception.report.custom-template.unsupported-multi-selection.campaign"),
  ITERATIONS("{#iterations}", IterationFormParameter.ITERATION_IDS.getKey(),"iterations", "sqtm-core.exception.report.custom-template.unsupported-multi-selection.iteration");

  private final String loopTag;
  private final String selectionOuterKey;
  private final String selectionInnerKey;
  private final String errorI18nKey;

  MultiSelectionConfig(String loopTag, String selectionOuterKey, String selectionInnerKey, String errorI18nKey) {
    this.loopTag = loopTag;
    this.selectionOuterKey = selectionOuterKey;
    this.selectionInnerKey = selectionInnerKey;
    this.errorI18nKey = errorI18nKey;
  }

  public String getLoopTag() {
    return loopTag;
  }

  public String getSelectionOuterKey() {
    return selectionOuterKey;
  }

  public String getSelectionInnerKey() {
    return selectionInnerKey;
  }

  public String getErrorI18nKey() {
    return errorI18nKey;
  }
}
