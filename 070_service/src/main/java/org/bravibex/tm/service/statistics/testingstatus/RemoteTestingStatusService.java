package org.bravibex.tm.service.statistics.testingstatus;

import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.jooq.Record4;
import org.jooq.Result;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.testcase.TestCaseStatus;

/**
 * Computes the test statistics of the requirements that a plug-in's synchronisations made, from the test cases that
 * verify their current version (those not obsolete) and the items of iteration test plans that plan those test cases:
 * redaction, the test cases under review or approved; verification, the items that ran; validation, the items that
 * ran and succeeded (or were settled).
 */
@Service
@Transactional(readOnly = true)
public class RemoteTestingStatusService {

	/**
	 * Test cases in any other status count as not yet written.
	 */
	private static final Set<String> WRITTEN = Set.of(TestCaseStatus.UNDER_REVIEW.name(), TestCaseStatus.APPROVED.name());

	/**
	 * Only these count as not run; every other status, a new one included, counts as a run.
	 */
	private static final Set<String> NOT_RUN = Set.of(ExecutionStatus.READY.name(), ExecutionStatus.RUNNING.name(),
		ExecutionStatus.NOT_RUN.name());

	private static final Set<String> SUCCEEDED = Set.of(ExecutionStatus.SUCCESS.name(), ExecutionStatus.SETTLED.name());

	private final DSLContext dsl;

	public RemoteTestingStatusService(DSLContext dsl) {
		this.dsl = dsl;
	}

	public RemoteRequirementStatisticsDictionary getRemoteRequirementStatisticsDictionary(String pluginId) {
		Result<Record4<Long, Long, String, Long>> synchronised = dsl
			.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID, REQUIREMENT_SYNC_EXTENDER.SERVER_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID,
				REQUIREMENT.CURRENT_VERSION_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REMOTE_SYNCHRONISATION).on(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.eq(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID))
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.where(REMOTE_SYNCHRONISATION.KIND.eq(pluginId))
			.fetch();
		Map<Long, RemoteRequirementStatistics> byVersion = new HashMap<>();
		// Every synchronised current version starts with zero counts, so the lookups below always
		// find an entry.
		synchronised.forEach(row -> byVersion.put(row.value4(), new RemoteRequirementStatistics()));
		// Obsolete test cases count nowhere. A test case counts once for each coverage of the
		// version.
		dsl.select(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, TEST_CASE.TC_STATUS)
			.from(REQUIREMENT_VERSION_COVERAGE).join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
			.where(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.in(byVersion.keySet()), TEST_CASE.TC_STATUS.ne(TestCaseStatus.OBSOLETE.name()))
			.forEach(row -> byVersion.get(row.value1()).redactionRate.add(WRITTEN.contains(row.value2()) ? 1 : 0, 1));
		// One row per iteration test-plan item that is not deleted, so a test case planned in two
		// iterations counts twice.
		dsl.select(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, TEST_PLAN_ITEM.EXECUTION_STATUS)
			.from(REQUIREMENT_VERSION_COVERAGE).join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
			.join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.where(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.in(byVersion.keySet()), TEST_PLAN_ITEM.DELETED.isFalse())
			.forEach(row -> {
				RemoteRequirementStatistics statistics = byVersion.get(row.value1());
				boolean ran = !NOT_RUN.contains(row.value2());
				statistics.verificationRate.add(ran ? 1 : 0, 1);
				if (ran) {
					// Validation counts only the items that ran. For example, 4 items with 3 run
					// and 2 succeeded gives verification 3 of 4 and validation 2 of 3.
					statistics.validationRate.add(SUCCEEDED.contains(row.value2()) ? 1 : 0, 1);
				}
			});
		RemoteRequirementStatisticsDictionary dictionary = new RemoteRequirementStatisticsDictionary();
		// Each requirement brings its current version's statistics, and the dictionary sums them
		// by remote item.
		synchronised.forEach(row -> dictionary.add(row.value2(), row.value3(), row.value1(), byVersion.get(row.value4())));
		return dictionary;
	}
}
