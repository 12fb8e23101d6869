/*
 * Carries the target iteration's name, reference and description, together with the source
 * iteration id, the chosen test plan item ids and the keep-suites and keep-assignees flags.
 * extractIteration builds the new Iteration from the descriptive fields. The id list and flags are
 * left for the replication code to apply.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import java.util.List;

import org.bravibex.tm.domain.campaign.Iteration;

public class IterationReplicationModel {

    private Long sourceIterationId;
    
    private String iterationName;
    
    private String iterationReference;
    
    private String iterationDescription;
    
    /**
     * Ids of the source test plan items to copy.
     */
    private List<Long> itpiIds;
    
    private boolean keepTestSuites;
    
    private boolean keepAssignees;
    
    public Long getSourceIterationId() {
        return sourceIterationId;
    }

    public void setSourceIterationId(Long sourceIterationId) {
        this.sourceIterationId = sourceIterationId;
    }

    public String getIterationName() {
        return iterationName;
    }

    public void setIterationName(String iterationName) {
        this.iterationName = iterationName;
    }

    public String getIterationReference() {
        return iterationReference;
    }

    public void setIterationReference(String iterationReference) {
        this.iterationReference = iterationReference;
    }

    public String getIterationDescription() {
        return iterationDescription;
    }

    public void setIterationDescription(String iterationDescription) {
        this.iterationDescription = iterationDescription;
    }

    public List<Long> getItpiIds() {
        return itpiIds;
    }

    public void setItpiIds(List<Long> itpiIds) {
        this.itpiIds = itpiIds;
    }

    public boolean isKeepTestSuites() {
        return keepTestSuites;
    }

    public void setKeepTestSuites(boolean keepTestSuites) {
        this.keepTestSuites = keepTestSuites;
    }

    public boolean isKeepAssignees() {
        return keepAssignees;
    }

    public void setKeepAssignees(boolean keepAssignees) {
        this.keepAssignees = keepAssignees;
    }
    
    /**
     * Sets only name, reference and description on a fresh Iteration. Source id, item ids and both
     * flags are not applied here.
     */
    public Iteration extractIteration() {
        Iteration iteration = new Iteration();
        iteration.setName(iterationName);
        iteration.setReference(iterationReference);
        iteration.setDescription(iterationDescription);
        return iteration;
    }
}
