package org.bravibex.tm.service.testautomation.cleanup;

/** What a cleanup within a budget reclaims, and what it leaves over. */
public record CleanupBudgetEstimate(long reclaimedSizeInBytes, long remainingSizeInBytes) {
}
