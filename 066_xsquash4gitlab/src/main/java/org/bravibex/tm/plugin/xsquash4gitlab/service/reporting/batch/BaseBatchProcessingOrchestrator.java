/*
 * Splits a list into consecutive batches and passes each batch, together with the unit whose size
 * fits it, to a performer supplied by the caller. Units are kept sorted from largest to smallest
 * handled size, so each step greedily takes the largest size that still fits the remaining
 * elements.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public abstract class BaseBatchProcessingOrchestrator<U extends BatchProcessingUnit> {
	protected final List<U> processingUnits;

	protected BaseBatchProcessingOrchestrator(List<U> processingUnits) {
		// Sorting into a new list fixes the greedy order, whatever order the subclass passes the
		// units in.
		this.processingUnits = sortedByDescendingBatchSize(processingUnits);

		// This simplifies the batch selection algorithm, since we can guarantee that
		// at any point, we will find a matching batch processor with the remaining
		// number of items if there is at least one.
		assertHasOneSizedBatchHandler();
	}

	protected <E> void processBatches(List<E> elements, BatchProcessingPerformer<U, E> performer) {
		var index = 0;
		// Example with units of sizes 10, 5 and 1 and 17 elements: batches of 10, 5, 1 and 1. A
		// size-1 unit always fits while any element remains, so each pass advances, and an empty
		// list runs no batch.
		while (index < elements.size()) {
			var remainingCount = elements.size() - index;

			for (var processingUnit : processingUnits) {
				var handledBatchSize = processingUnit.getHandledBatchSize();
				if (handledBatchSize <= remainingCount) {
					var batch = elements.subList(index, index + handledBatchSize);
					performer.delegateBatchProcessing(processingUnit, batch);
					index += handledBatchSize;
					break;
				}
			}
		}
	}

	private List<U> sortedByDescendingBatchSize(List<U> processingUnits) {
		return processingUnits.stream()
			.sorted(Comparator.<U>comparingInt(BatchProcessingUnit::getHandledBatchSize).reversed())
			.collect(Collectors.toList());
	}

	private void assertHasOneSizedBatchHandler() {
		for (var unit : processingUnits) {
			if (unit.getHandledBatchSize() == 1) return;
		}

		throw new IllegalStateException("A batch processing orchestrator must define a 1-sized batch processing unit.");
	}

	@FunctionalInterface
	public interface BatchProcessingPerformer<U extends BatchProcessingUnit, E> {
		void delegateBatchProcessing(U processingUnit, List<E> batch);
	}
}
