package org.bravibex.tm.service.statistics.testingstatus;

import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** The testing statistics of the requirements that the synchronisations of a plug-in hold. */
@Service
@Transactional(readOnly = true)
public class RemoteTestingStatusService {

	private final DSLContext dsl;

	public RemoteTestingStatusService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * For each requirement of the plug-in's synchronisations (their kind is the plug-in's id): its verifying test
	 * cases and those not being written any more, their planned items, those executed and those that succeeded.
	 */
	public RemoteRequirementStatisticsDictionary getRemoteRequirementStatisticsDictionary(String pluginId) {
		Field<Integer> written = DSL.countDistinct(DSL.when(TEST_CASE.TC_STATUS.ne("WORK_IN_PROGRESS"), TEST_CASE.TCLN_ID));
		Field<Integer> testCases = DSL.countDistinct(TEST_CASE.TCLN_ID);
		Field<Integer> items = DSL.countDistinct(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID);
		Field<Integer> executed = DSL.countDistinct(DSL.when(TEST_PLAN_ITEM.EXECUTION_STATUS.ne("READY"),
			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID));
		Field<Integer> succeeded = DSL.countDistinct(DSL.when(TEST_PLAN_ITEM.EXECUTION_STATUS.eq("SUCCESS"),
			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID));
		RemoteRequirementStatisticsDictionary dictionary = new RemoteRequirementStatisticsDictionary();
		dsl.select(REQUIREMENT_SYNC_EXTENDER.SERVER_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID,
				REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID, testCases, written, items, executed, succeeded)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REMOTE_SYNCHRONISATION).on(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.eq(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID))
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.leftJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.leftJoin(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
			.leftJoin(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.where(REMOTE_SYNCHRONISATION.KIND.eq(pluginId))
			.groupBy(REQUIREMENT_SYNC_EXTENDER.SERVER_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID)
			.forEach(row -> dictionary.add(row.value1(), row.value2(), row.value3(), new RemoteRequirementStatistics(
				new RemoteRequirementStatistics.Rate(row.value5(), row.value4()),
				new RemoteRequirementStatistics.Rate(row.value7(), row.value6()),
				new RemoteRequirementStatistics.Rate(row.value8(), row.value7()))));
		return dictionary;
	}
}
