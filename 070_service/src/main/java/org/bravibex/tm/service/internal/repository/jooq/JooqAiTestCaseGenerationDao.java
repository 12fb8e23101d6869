package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.repository.AiTestCaseGenerationDao;

@Repository
public class JooqAiTestCaseGenerationDao implements AiTestCaseGenerationDao {

	private final DSLContext dsl;

	public JooqAiTestCaseGenerationDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public Long findTargetTestCaseLibraryId(Long projectId) {
		// Null when no project has this id, or when its TCL_ID is null.
		return dsl.select(PROJECT.TCL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchOne(PROJECT.TCL_ID);
	}
}
