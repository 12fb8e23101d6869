package org.bravibex.tm.service.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;

import org.jooq.DSLContext;

/** The jOOQ part of RequirementVersionDao. */
public class CustomRequirementVersionDaoImpl implements CustomRequirementVersionDao {

	private final DSLContext dsl;

	public CustomRequirementVersionDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public ProjectIdAndName findProjectIdAndNameByRequirementVersionId(Long requirementVersionId) {
		// Goes from the version to its requirement's library node, then to that node's project.
		// fetchOne gives null when no row matches and throws when more than one does.
		return dsl.select(PROJECT.PROJECT_ID, PROJECT.NAME)
			.from(REQUIREMENT_VERSION)
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
			.where(REQUIREMENT_VERSION.RES_ID.eq(requirementVersionId))
			.fetchOne(r -> new ProjectIdAndName(r.value1(), r.value2()));
	}

	@Override
	public Long findProjectIdByRequirementVersionId(Long requirementVersionId) {
		// Reuses the join above, so both methods always give the same project.
		ProjectIdAndName project = findProjectIdAndNameByRequirementVersionId(requirementVersionId);
		return project == null ? null : project.projectId();
	}
}
