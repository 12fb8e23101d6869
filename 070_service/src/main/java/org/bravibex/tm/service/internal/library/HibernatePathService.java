package org.bravibex.tm.service.internal.library;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class HibernatePathService implements PathService {

	private final DSLContext dsl;

	public HibernatePathService(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<String> buildTestCasesPaths(List<Long> testCaseIds) {
		List<String> paths = new ArrayList<>(testCaseIds.size());
		for (Long id : testCaseIds) {
			paths.add(buildTestCasePath(id));
		}
		return paths;
	}

	/** Up the folders to the node at the library's root, then the project owning that library; null if unknown. */
	private String buildTestCasePath(Long nodeId) {
		LinkedList<String> names = new LinkedList<>();
		Long current = nodeId;
		while (current != null) {
			String name = dsl.select(TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE)
				.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(current)).fetchOne(TEST_CASE_LIBRARY_NODE.NAME);
			if (name == null) {
				return null;
			}
			names.addFirst(name);
			Long parent = dsl.select(TCLN_RELATIONSHIP.ANCESTOR_ID).from(TCLN_RELATIONSHIP)
				.where(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(current)).fetchOne(TCLN_RELATIONSHIP.ANCESTOR_ID);
			if (parent == null) {
				String project = dsl.select(PROJECT.NAME).from(TEST_CASE_LIBRARY_CONTENT)
					.join(PROJECT).on(PROJECT.TCL_ID.eq(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID))
					.where(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(current)).fetchOne(PROJECT.NAME);
				if (project == null) {
					return null;
				}
				names.addFirst(project);
			}
			current = parent;
		}
		return "/" + String.join("/", names);
	}

	@Override
	public List<String> buildRequirementsPaths(List<Long> requirementIds) {
		List<String> paths = new ArrayList<>(requirementIds.size());
		for (Long id : requirementIds) {
			paths.add(buildRequirementPath(id));
		}
		return paths;
	}

	/** As for test cases: a folder's name is its resource's, a requirement's that of its current version. */
	private String buildRequirementPath(Long nodeId) {
		LinkedList<String> names = new LinkedList<>();
		Long current = nodeId;
		while (current != null) {
			String name = dsl.select(RESOURCE.NAME).from(RESOURCE)
				.where(RESOURCE.RES_ID.eq(dsl.select(REQUIREMENT_FOLDER.RES_ID).from(REQUIREMENT_FOLDER)
					.where(REQUIREMENT_FOLDER.RLN_ID.eq(current))))
				.or(RESOURCE.RES_ID.eq(dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(REQUIREMENT)
					.where(REQUIREMENT.RLN_ID.eq(current))))
				.fetchOne(RESOURCE.NAME);
			if (name == null) {
				return null;
			}
			names.addFirst(PathUtils.escapePathPart(name));
			Long parent = dsl.select(RLN_RELATIONSHIP.ANCESTOR_ID).from(RLN_RELATIONSHIP)
				.where(RLN_RELATIONSHIP.DESCENDANT_ID.eq(current)).fetchOne(RLN_RELATIONSHIP.ANCESTOR_ID);
			if (parent == null) {
				String project = dsl.select(PROJECT.NAME).from(REQUIREMENT_LIBRARY_CONTENT)
					.join(PROJECT).on(PROJECT.RL_ID.eq(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID))
					.where(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID.eq(current)).fetchOne(PROJECT.NAME);
				if (project == null) {
					return null;
				}
				names.addFirst(PathUtils.escapePathPart(project));
			}
			current = parent;
		}
		return "/" + String.join("/", names);
	}
}
