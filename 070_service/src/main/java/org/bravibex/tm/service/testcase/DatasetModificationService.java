package org.bravibex.tm.service.testcase;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.testcase.Dataset;

/**
 * Bulk changes to the datasets of several test cases at once.
 */
public interface DatasetModificationService {

	/** Gives every dataset of the test cases a value for each parameter that they use. */
	void cascadeDatasetsUpdate(Collection<Long> testCaseIds);

	/** Adds the new datasets (with their values) to the test cases, by test case id. */
	void persistBatch(Map<Long, List<Dataset>> datasetsByTestCaseId);
}
