package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.CALL_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.DATASET_PARAM_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.util.Collection;
import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.repository.CustomDatasetParamValueDao;

@Repository
public class CustomDatasetParamValueDaoImpl implements CustomDatasetParamValueDao {

	private final DSLContext dsl;

	public CustomDatasetParamValueDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findOrphanDatasetParamValuesByTestCaseCallerIds(Collection<Long> callerIds) {
		// Returns early so that no query with an empty IN list is built.
		if (callerIds.isEmpty()) {
			return List.of();
		}
		// Values of the callers' datasets whose parameter belongs to another test case, where that
		// test case is not called with delegated parameter values by any step of the dataset's own
		// test case. The NOT IN subquery is correlated on the dataset's test case.
		return dsl.select(DATASET_PARAM_VALUE.DATASET_PARAM_VALUE_ID)
			.from(DATASET_PARAM_VALUE)
			.join(DATASET).on(DATASET.DATASET_ID.eq(DATASET_PARAM_VALUE.DATASET_ID))
			.join(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
			.where(DATASET.TEST_CASE_ID.in(callerIds))
			.and(PARAMETER.TEST_CASE_ID.ne(DATASET.TEST_CASE_ID))
			.and(PARAMETER.TEST_CASE_ID.notIn(
				dsl.select(CALL_TEST_STEP.CALLED_TEST_CASE_ID)
					.from(CALL_TEST_STEP)
					.join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
					.where(TEST_CASE_STEPS.TEST_CASE_ID.eq(DATASET.TEST_CASE_ID))
					.and(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES.isTrue())))
			.fetch(DATASET_PARAM_VALUE.DATASET_PARAM_VALUE_ID);
	}
}
