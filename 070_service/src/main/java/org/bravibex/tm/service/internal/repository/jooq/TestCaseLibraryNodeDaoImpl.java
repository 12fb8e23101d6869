package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.repository.TestCaseLibraryNodeDao;

@Repository
public class TestCaseLibraryNodeDaoImpl implements TestCaseLibraryNodeDao {

	private final DSLContext dsl;

	public TestCaseLibraryNodeDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findNodeIdsByPath(List<String> paths) {
		// The result keeps the order of the paths, with null for each path that leads to no node.
		List<Long> ids = new ArrayList<>(paths.size());
		for (String path : paths) {
			ids.add(findNodeIdByPath(path));
		}
		return ids;
	}

	private Long findNodeIdByPath(String path) {
		// A path is a project name, then node names. E.g. "/P/F/T" gives [P, F, T], and the
		// leading slash is optional. Fewer than two segments names no node.
		String[] segments = path.replaceFirst("^/", "").split("/");
		if (segments.length < 2) {
			return null;
		}
		// limit(1): when names repeat under the same parent, whichever row the database returns
		// first wins.
		Long current = dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.join(PROJECT).on(PROJECT.TCL_ID.eq(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID))
			.where(PROJECT.NAME.eq(segments[0]).and(TEST_CASE_LIBRARY_NODE.NAME.eq(segments[1])))
			.limit(1).fetchOne(TEST_CASE_LIBRARY_NODE.TCLN_ID);
		// Each further segment is looked up among the direct children of the previous node. The
		// walk stops at the first name it cannot find.
		for (int i = 2; i < segments.length && current != null; i++) {
			current = dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
				.join(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
				.where(TCLN_RELATIONSHIP.ANCESTOR_ID.eq(current).and(TEST_CASE_LIBRARY_NODE.NAME.eq(segments[i])))
				.limit(1).fetchOne(TEST_CASE_LIBRARY_NODE.TCLN_ID);
		}
		return current;
	}
}
