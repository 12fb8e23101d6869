package org.bravibex.tm.plugin.result.publisher.library.service;

import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;
import org.bravibex.tm.security.UserContextHolder;

/**
 * Writes a published status straight on the test plan item, with no execution (LIGHT).
 */
@Service
@Transactional
public class RestITPIManagerService {

	private final DSLContext dsl;

	public RestITPIManagerService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * Stamps the current user and the current time as the last execution, as if the item had been
	 * run.
	 */
	public void forceExecutionStatus(long itpiId, AutomatedExecutionState state) {
		// A single UPDATE, and no execution row is made. An unknown itpiId updates nothing and
		// raises no error.
		dsl.update(TEST_PLAN_ITEM)
			.set(TEST_PLAN_ITEM.EXECUTION_STATUS, state.getTfTestExecutionStatus().tfTestExecutionStatusToTmTestExecutionStatus().name())
			.set(TEST_PLAN_ITEM.LAST_EXECUTED_BY, UserContextHolder.getUsername())
			.set(TEST_PLAN_ITEM.LAST_EXECUTED_ON, new Timestamp(System.currentTimeMillis()))
			.where(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(itpiId)).execute();
	}
}
