package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;

import java.util.Collection;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.repository.AutomatedExecutionExtenderDao;

@Repository
public class JooqAutomatedExecutionExtenderDao implements AutomatedExecutionExtenderDao {

	private final DSLContext dsl;

	public JooqAutomatedExecutionExtenderDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public int batchMarkLifecycleCompleted(Long suiteId, Collection<Long> itpiIds) {
		// Returns the number of updated rows. Rows already completed are set again and counted.
		// Only extenders of this suite whose master execution belongs to one of the given test
		// plan items are touched. An empty itpiIds matches nothing, since jOOQ renders an empty IN
		// as false.
		return dsl.update(AUTOMATED_EXECUTION_EXTENDER)
			.set(AUTOMATED_EXECUTION_EXTENDER.LIFECYCLE_COMPLETED, true)
			.where(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.eq(suiteId))
			.and(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.in(DSL.select(EXECUTION.EXECUTION_ID)
				.from(EXECUTION).where(EXECUTION.TEST_PLAN_ITEM_ID.in(itpiIds))))
			.execute();
	}
}
