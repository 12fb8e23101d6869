package org.bravibex.tm.service.internal.library;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only transaction, so every query issued while building one batch of paths runs in the same
 * transaction.
 */
@Service
@Transactional(readOnly = true)
public class HibernatePathService implements PathService {

	/**
	 * Names in the paths returned by the named query are separated by this character. Each one is
	 * turned into '/' after the names' own '/' are escaped.
	 */
	private static final char NAME_SEPARATOR = 0x1f;

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public HibernatePathService(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<String> buildTestCasesPaths(List<Long> testCaseIds) {
		// The result has one entry per id, in the ids' order. Each id costs several queries per
		// level of its tree.
		List<String> paths = new ArrayList<>(testCaseIds.size());
		for (Long id : testCaseIds) {
			paths.add(buildTestCasePath(id));
		}
		return paths;
	}

	/**
	 * The names of the project, the folders and the node, each '/' within a name escaped.
	 */
	@Override
	public List<String> buildRequirementsPaths(List<Long> nodeIds) {
		if (nodeIds.isEmpty()) {
			return List.of();
		}
		// The escaping runs before the separators become '/', so a separator is never escaped. For
		// example, "P" and "a/b" joined as P␟a/b give "P/a\/b". Collectors.toMap throws
		// IllegalStateException if the query returns two rows for one id.
		Map<Long, String> pathById = entityManager.createNamedQuery("RequirementPathEdge.findPathsByIds", Object[].class)
			.setParameter("nodeIds", nodeIds).getResultList().stream()
			.collect(Collectors.toMap(row -> (Long) row[0], row -> ((String) row[1]).replace("/", "\\/").replace(NAME_SEPARATOR, '/')));
		// An id the query does not return maps to null, so the result stays aligned with nodeIds.
		// Stream.toList accepts nulls, and a repeated id gives a repeated path.
		return nodeIds.stream().map(pathById::get).toList();
	}

	/** Up the folders to the node at the library's root, then the project owning that library; null if unknown. */
	private String buildTestCasePath(Long nodeId) {
		// Each name is prepended as the walk goes up, so the list ends in root-to-node order.
		LinkedList<String> names = new LinkedList<>();
		Long current = nodeId;
		while (current != null) {
			String name = dsl.select(TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE)
				.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(current)).fetchOne(TEST_CASE_LIBRARY_NODE.NAME);
			// An id with no node makes the whole path null.
			if (name == null) {
				return null;
			}
			names.addFirst(name);
			// jOOQ's fetchOne throws if a node has more than one ancestor row, so this relies on a
			// single parent row per node.
			Long parent = dsl.select(TCLN_RELATIONSHIP.ANCESTOR_ID).from(TCLN_RELATIONSHIP)
				.where(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(current)).fetchOne(TCLN_RELATIONSHIP.ANCESTOR_ID);
			// No ancestor row means the node sits at the library root. The project name is
			// prepended, and current becomes null, which ends the loop.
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
		// Each '/' inside a name becomes "\/". For example, project "P", folder "a/b" and node "T"
		// give "/P/a\/b/T".
		return "/" + names.stream().map(n -> n.replace("/", "\\/")).collect(Collectors.joining("/"));
	}

	@Override
	public String buildTestCaseFoldersPath(Long testCaseId) {
		String path = buildTestCasePath(testCaseId);
		if (path == null) {
			return null;
		}
		// The split happens only on '/' not preceded by a backslash, so escaped slashes stay
		// inside their name and keep their backslash. For example, "/P/a\/b/T" gives ["P", "a\/b",
		// "T"].
		String[] names = path.substring(1).split("(?<!\\\\)/");
		// Two names or fewer means only the project and the node, so there are no folders.
		// Otherwise the first name (project) and the last (node) are dropped, and the folders are
		// rejoined with '/'.
		return names.length <= 2 ? null : String.join("/", java.util.Arrays.copyOfRange(names, 1, names.length - 1));
	}
}
