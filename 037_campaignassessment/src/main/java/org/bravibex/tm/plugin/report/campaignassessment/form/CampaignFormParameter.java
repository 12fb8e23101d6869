/*
 * Pairs each campaign report form option with its string key. MultiSelectionConfig.CAMPAIGNS
 * reuses the CAMPAIGN_IDS key as its outer key.
 */
package org.bravibex.tm.plugin.report.campaignassessment.form;

public enum CampaignFormParameter {

    INCLUDE_ANNEX("includeAnnex"),
    INCLUDE_ITERATION_DETAILS("includeIterationDetails"),
    CAMPAIGN_IDS("campaignIds"),
    TEMPLATE_FILE_NAME("templateFileName");

    private final String key;

    CampaignFormParameter(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
