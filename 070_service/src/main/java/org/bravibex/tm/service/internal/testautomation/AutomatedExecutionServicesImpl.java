package org.bravibex.tm.service.internal.testautomation;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_TEST_TECHNOLOGY;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.testautomation.execution.dto.TestExecutionStatus;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.testautomation.AutomatedExecutionManagerService;
import org.bravibex.tm.service.testautomation.AutomatedTestTechnologyFinderService;

@Service
@Transactional
public class AutomatedExecutionServicesImpl implements AutomatedExecutionManagerService, AutomatedTestTechnologyFinderService {

	private final DSLContext dsl;

	public AutomatedExecutionServicesImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public void changeExecutionState(long extenderId, TestExecutionStatus status) {
		// An unknown extender is refused before either table is updated.
		Long executionId = dsl.select(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID).from(AUTOMATED_EXECUTION_EXTENDER)
			.where(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.eq(extenderId)).fetchOptional(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID)
			.orElseThrow(() -> new IllegalArgumentException("No automated execution " + extenderId));
		// The execution and its test plan item get the same timestamp and user.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		String user = UserContextHolder.getUsername();
		dsl.update(EXECUTION).set(EXECUTION.EXECUTION_STATUS, status.name()).set(EXECUTION.LAST_EXECUTED_ON, now)
			.set(EXECUTION.LAST_EXECUTED_BY, user).where(EXECUTION.EXECUTION_ID.eq(executionId)).execute();
		// Matched through the execution's TEST_PLAN_ITEM_ID. An execution with no plan item leaves
		// TEST_PLAN_ITEM untouched.
		dsl.update(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.EXECUTION_STATUS, status.name()).set(TEST_PLAN_ITEM.LAST_EXECUTED_ON, now)
			.set(TEST_PLAN_ITEM.LAST_EXECUTED_BY, user)
			.where(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(dsl.select(EXECUTION.TEST_PLAN_ITEM_ID).from(EXECUTION)
				.where(EXECUTION.EXECUTION_ID.eq(executionId)))).execute();
	}

	@Override
	@Transactional(readOnly = true)
	public String findNameByActionProviderKey(String actionProviderKey) {
		// Null when no technology has the key. jOOQ's fetchOne throws if more than one row
		// matches.
		return dsl.select(AUTOMATED_TEST_TECHNOLOGY.NAME).from(AUTOMATED_TEST_TECHNOLOGY)
			.where(AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY.eq(actionProviderKey)).fetchOne(AUTOMATED_TEST_TECHNOLOGY.NAME);
	}
}
