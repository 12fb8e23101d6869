package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_GROUP;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.security.UserContextHolder;

/** The nodes of the campaign libraries. */
@Service
@Transactional
public class CampaignLibraryNavigationService {

	private final DSLContext dsl;

	public CampaignLibraryNavigationService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * The sprint group at the end of the path "/project/folder/.../group", created with its missing folders.
	 *
	 * @return the sprint group's id
	 */
	public Long createSprintGroupAndFoldersHierarchy(String path) {
		List<String> names = Arrays.stream(PathUtils.splitPath(path)).map(PathUtils::unescapePathPartSlashes).toList();
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.NAME.eq(names.getFirst())).fetchSingle().value1();
		Long parentId = null;
		for (String folderName : names.subList(1, names.size() - 1)) {
			Long existing = findNode(projectId, parentId, folderName);
			parentId = existing != null ? existing : createNode(projectId, parentId, folderName, false);
		}
		return createNode(projectId, parentId, names.getLast(), true);
	}

	private Long findNode(Long projectId, Long parentId, String name) {
		return dsl.select(CAMPAIGN_LIBRARY_NODE.CLN_ID).from(CAMPAIGN_LIBRARY_NODE)
			.where(CAMPAIGN_LIBRARY_NODE.NAME.eq(name), CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.and(parentId == null
				? CAMPAIGN_LIBRARY_NODE.CLN_ID.in(dsl.select(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID).from(CAMPAIGN_LIBRARY_CONTENT))
				: CAMPAIGN_LIBRARY_NODE.CLN_ID.in(dsl.select(CLN_RELATIONSHIP.DESCENDANT_ID).from(CLN_RELATIONSHIP)
					.where(CLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId))))
			.fetchAny(CAMPAIGN_LIBRARY_NODE.CLN_ID);
	}

	private Long createNode(Long projectId, Long parentId, String name, boolean sprintGroup) {
		Long nodeId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE)
			.set(CAMPAIGN_LIBRARY_NODE.NAME, name)
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, Objects.requireNonNullElse(UserContextHolder.getUsername(), "system"))
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, new Timestamp(System.currentTimeMillis()))
			.returning(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().getClnId();
		if (sprintGroup) {
			dsl.insertInto(SPRINT_GROUP).set(SPRINT_GROUP.CLN_ID, nodeId).execute();
		} else {
			dsl.insertInto(CAMPAIGN_FOLDER).set(CAMPAIGN_FOLDER.CLN_ID, nodeId).execute();
		}
		if (parentId == null) {
			Long libraryId = dsl.select(PROJECT.CL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchSingle().value1();
			dsl.insertInto(CAMPAIGN_LIBRARY_CONTENT).set(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID, nodeId)
				.set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER).plus(1), 0))
					.from(CAMPAIGN_LIBRARY_CONTENT).where(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId)).fetchSingle().value1())
				.execute();
		} else {
			dsl.insertInto(CLN_RELATIONSHIP).set(CLN_RELATIONSHIP.ANCESTOR_ID, parentId).set(CLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
				.set(CLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(CLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
					.from(CLN_RELATIONSHIP).where(CLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId)).fetchSingle().value1())
				.execute();
			dsl.insertInto(CLN_RELATIONSHIP_CLOSURE, CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
					CLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(nodeId), CLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
					.from(CLN_RELATIONSHIP_CLOSURE).where(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(parentId)))
				.execute();
		}
		dsl.insertInto(CLN_RELATIONSHIP_CLOSURE).set(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(CLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
		return nodeId;
	}
}
