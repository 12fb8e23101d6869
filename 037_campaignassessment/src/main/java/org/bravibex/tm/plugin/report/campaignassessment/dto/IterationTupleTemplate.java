/*
 * Flat row for an iteration report: one itpi entry with its suite, execution status and date, tc,
 * cov and reqVersion values, the last ones held in fields inherited from AbstractTupleTemplate.
 * The constructor supplies the suite id and name, and the owning iteration is attached afterwards
 * through setIterationId.
 */
package org.bravibex.tm.plugin.report.campaignassessment.dto;

import java.util.Date;

public class IterationTupleTemplate extends AbstractTupleTemplate{

    private Long iterationId;
    /**
     * The suite fields are filled by the constructor and can still be replaced later through their
     * setters.
     */
    private Long suiteId;
    private String suiteName;

    public IterationTupleTemplate() {
    }

    /**
     * Unlike the campaign row, this constructor takes no dataset id and leaves it null. It also
     * leaves iterationId null until setIterationId is called.
     */
    public IterationTupleTemplate(Long suiteId, String suiteName, Long itpiId, String executionStatus, Date executionDate, Long tcId, String tcName, String tcImportance, String tcReference, Long covId, Long reqVersionId, String reqVersionName, String reqVersionCriticality, String reqVersionReference) {
        this.suiteId = suiteId;
        this.suiteName = suiteName;
        this.itpiId = itpiId;
        this.executionStatus = executionStatus;
        this.executionDate = executionDate;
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


    public Long getIterationId() {
        return iterationId;
    }

    /**
     * Until this is called, getIterationId returns null for rows built by either constructor.
     */
    public void setIterationId(Long iterationId) {
        this.iterationId = iterationId;
    }

    public Long getSuiteId() {
        return suiteId;
    }

    public void setSuiteId(Long suiteId) {
        this.suiteId = suiteId;
    }

    public String getSuiteName() {
        return suiteName;
    }

    public void setSuiteName(String suiteName) {
        this.suiteName = suiteName;
    }
}
