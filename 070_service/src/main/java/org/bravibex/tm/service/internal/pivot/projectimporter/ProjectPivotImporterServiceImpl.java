package org.bravibex.tm.service.internal.pivot.projectimporter;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.EnumSet;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.ProjectPivotImporterService;

/**
 * Reads only; nothing here writes to the project.
 */
@Service
@Transactional(readOnly = true)
public class ProjectPivotImporterServiceImpl implements ProjectPivotImporterService {

	private final DSLContext dsl;

	public ProjectPivotImporterServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public Set<EntityType> nonEmptyWorkspaces(Long projectId) {
		Set<EntityType> workspaces = EnumSet.noneOf(EntityType.class);
		if (dsl.fetchExists(REQUIREMENT_LIBRARY_NODE, REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))) {
			workspaces.add(EntityType.REQUIREMENT_LIBRARY);
		}
		if (dsl.fetchExists(TEST_CASE_LIBRARY_NODE, TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId))) {
			workspaces.add(EntityType.TEST_CASE_LIBRARY);
		}
		if (dsl.fetchExists(CAMPAIGN_LIBRARY_NODE, CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId))) {
			workspaces.add(EntityType.CAMPAIGN_LIBRARY);
		}
		return workspaces;
	}

	/** Categories are used by requirements, natures and types by test cases. */
	@Override
	public Set<InfoListProjectBindingType> rebindableInfoListTypes(Set<EntityType> nonEmptyWorkspaces) {
		// An info list type is rebindable only while the workspace that uses it holds nothing.
		// Once requirements exist, categories stay bound; once test cases exist, natures and types
		// stay bound. Campaigns take no part.
		Set<InfoListProjectBindingType> rebindable = EnumSet.noneOf(InfoListProjectBindingType.class);
		if (!nonEmptyWorkspaces.contains(EntityType.REQUIREMENT_LIBRARY)) {
			rebindable.add(InfoListProjectBindingType.REQUIREMENT_CATEGORY);
		}
		if (!nonEmptyWorkspaces.contains(EntityType.TEST_CASE_LIBRARY)) {
			rebindable.add(InfoListProjectBindingType.TEST_CASE_NATURE);
			rebindable.add(InfoListProjectBindingType.TEST_CASE_TYPE);
		}
		return rebindable;
	}
}
