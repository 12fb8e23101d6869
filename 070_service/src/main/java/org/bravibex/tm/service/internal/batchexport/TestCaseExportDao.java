package org.bravibex.tm.service.internal.batchexport;

import static org.bravibex.tm.jooq.domain.Tables.CALL_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.DATASET_PARAM_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.batchexport.models.DatasetModel;

/** Reads what the test-case exports write. */
@Repository
public class TestCaseExportDao {

	private final DSLContext dsl;

	public TestCaseExportDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/** Every value of the datasets of the test cases (a mutable list). */
	public List<DatasetModel> findDatasetsModel(List<Long> testCaseIds) {
		// The inner joins give one model per dataset value, so a dataset with no values does not
		// appear. The paths of the models are left null here.
		return new ArrayList<>(dsl.select(DATASET.TEST_CASE_ID, DATASET.NAME, PARAMETER.TEST_CASE_ID, PARAMETER.NAME,
				DATASET_PARAM_VALUE.PARAM_VALUE)
			.from(DATASET)
			.join(DATASET_PARAM_VALUE).on(DATASET_PARAM_VALUE.DATASET_ID.eq(DATASET.DATASET_ID))
			.join(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
			.where(DATASET.TEST_CASE_ID.in(testCaseIds))
			.fetch(r -> new DatasetModel(r.value1(), r.value2(), r.value3(), r.value4(), r.value5())));
	}

	/** For each test case, the test cases that its call steps call, in step order. */
	public Map<Long, List<Long>> buildCallOrdersForTcs(List<Long> testCaseIds) {
		// A LinkedHashMap keeps the test cases in ascending id order, as the query returns them. A
		// test case without call steps gets no entry.
		Map<Long, List<Long>> callOrders = new LinkedHashMap<>();
		dsl.select(TEST_CASE_STEPS.TEST_CASE_ID, CALL_TEST_STEP.CALLED_TEST_CASE_ID)
			.from(TEST_CASE_STEPS)
			.join(CALL_TEST_STEP).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds))
			.orderBy(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ORDER)
			.forEach(r -> callOrders.computeIfAbsent(r.value1(), id -> new ArrayList<>()).add(r.value2()));
		return callOrders;
	}
}
