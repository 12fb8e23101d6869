/*
 * Exposes the exact number of items a unit processes per batch.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch;

public interface BatchProcessingUnit {
	int getHandledBatchSize();
}
