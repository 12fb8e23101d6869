package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.repository.SprintDao;

@Repository
public class JooqSprintDao implements SprintDao {

	private final DSLContext dsl;

	public JooqSprintDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findAllSprintIdsBySprintGroupIds(List<Long> sprintGroupIds) {
		return dsl.selectDistinct(SPRINT.CLN_ID)
			.from(SPRINT)
			.join(CLN_RELATIONSHIP_CLOSURE).on(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(SPRINT.CLN_ID))
			.where(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(sprintGroupIds))
			.fetch(SPRINT.CLN_ID);
	}
}
