package org.bravibex.tm.service.internal.testcase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.testcase.CallTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.DatasetParamValue;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestStep;
import org.bravibex.tm.service.internal.repository.loaders.testcase.TestCaseLoader;
import org.bravibex.tm.service.testcase.DatasetModificationService;

@Service
@Transactional
public class DatasetModificationServiceImpl implements DatasetModificationService {

	private final TestCaseLoader testCaseLoader;
	private final EntityManager entityManager;

	public DatasetModificationServiceImpl(TestCaseLoader testCaseLoader, EntityManager entityManager) {
		this.testCaseLoader = testCaseLoader;
		this.entityManager = entityManager;
	}

	@Override
	public void cascadeDatasetsUpdate(Collection<Long> testCaseIds) {
		// All loader options are used, because the parameters, datasets, steps and called test
		// cases are all read below.
		EnumSet<TestCaseLoader.Options> all = EnumSet.allOf(TestCaseLoader.Options.class);
		for (TestCase testCase : testCaseLoader.load(testCaseIds, all)) {
			List<Parameter> used = usedParameters(testCase);
			for (Dataset dataset : testCase.getDatasets()) {
				for (Parameter parameter : used) {
					// Only missing values are added. Running this again creates no duplicates, and
					// existing values keep their content.
					if (dataset.findDatasetParamValue(parameter) == null) {
						dataset.addParameterValue(new DatasetParamValue(parameter, dataset));
					}
				}
			}
		}
	}

	/** The test case's own parameters and those of the test cases that it calls with delegation. */
	private static List<Parameter> usedParameters(TestCase testCase) {
		List<Parameter> used = new ArrayList<>(testCase.getParameters());
		for (TestStep step : testCase.getSteps()) {
			// Only calls that delegate parameter values bring in the called test case's
			// parameters. A call with no called test case is skipped.
			if (step instanceof CallTestStep call && call.isDelegateParameterValues() && call.getCalledTestCase() != null) {
				used.addAll(call.getCalledTestCase().getParameters());
			}
		}
		return used;
	}

	@Override
	public void persistBatch(Map<Long, List<Dataset>> datasetsByTestCaseId) {
		// The datasets are bound and persisted first, so that the cascade below also gives them a
		// value for each used parameter.
		datasetsByTestCaseId.forEach((testCaseId, datasets) -> {
			TestCase testCase = entityManager.find(TestCase.class, testCaseId);
			for (Dataset dataset : datasets) {
				dataset.setTestCase(testCase);
				entityManager.persist(dataset);
			}
		});
		// Completes the new datasets and every other dataset of these test cases.
		cascadeDatasetsUpdate(datasetsByTestCaseId.keySet());
	}
}
