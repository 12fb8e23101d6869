/*
 * Flat row for a campaign report: one itpi entry with its execution status and date, dataset, tc,
 * cov and reqVersion values, most of them held in fields inherited from AbstractTupleTemplate. The
 * full constructor fills iterationId and iterationName, which are two of this class's own fields,
 * and campaignId is attached afterwards through its setter.
 */
package org.bravibex.tm.plugin.report.campaignassessment.dto;

import java.util.Date;

public class CampaignTupleTemplate extends AbstractTupleTemplate{

    /**
     * Neither constructor sets this field, so it stays null until setCampaignId is called.
     */
    private Long campaignId;
    private Long iterationId;

    private String iterationName;

    public CampaignTupleTemplate() {
    }

    /**
     * Arguments are positional: swapping two values of the same type, such as tcName and
     * tcReference, still compiles but stores the data in the wrong fields.
     */
    public CampaignTupleTemplate(Long iterationId, String iterationName, Long itpiId, String executionStatus, Date executionDate, Long datasetId, Long tcId, String tcName, String tcImportance, String tcReference, Long covId, Long reqVersionId, String reqVersionName, String reqVersionCriticality, String reqVersionReference) {
        this.iterationId = iterationId;
        this.iterationName = iterationName;
        this.itpiId = itpiId;
        this.executionStatus = executionStatus;
        this.executionDate = executionDate;
        this.datasetId = datasetId;
        this.tcId = tcId;
        this.tcName = tcName;
        this.tcImportance = tcImportance;
        this.tcReference = tcReference;
        this.covId = covId;
        this.reqVersionId = reqVersionId;
        this.reqVersionName = reqVersionName;
        this.reqVersionCriticality = reqVersionCriticality;
        this.reqVersionReference = reqVersionReference;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }


    public Long getIterationId() {
        return iterationId;
    }

    public void setIterationId(Long iterationId) {
        this.iterationId = iterationId;
    }

    public String getIterationName() {
        return iterationName;
    }

    public void setIterationName(String iterationName) {
        this.iterationName = iterationName;
    }
}
