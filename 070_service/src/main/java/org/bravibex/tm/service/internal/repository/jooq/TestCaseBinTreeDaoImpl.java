package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_IN_BIN;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.service.internal.display.grid.DataRow;
import org.bravibex.tm.service.internal.repository.TestCaseBinTreeDao;

/**
 * The test case bin tree read with jOOQ: a library or folder shows in it when it holds a node in the bin.
 */
@Repository
public class TestCaseBinTreeDaoImpl implements TestCaseBinTreeDao {

	private final DSLContext dsl;

	public TestCaseBinTreeDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findLibraryIdsWithDeletedNodesByProject(List<Long> projectIds) {
		return librariesWithDeletedNodes(PROJECT.PROJECT_ID.in(projectIds));
	}

	@Override
	public List<Long> filterLibraryIdsWithDeletedNodes(List<Long> libraryIds) {
		return librariesWithDeletedNodes(PROJECT.TCL_ID.in(libraryIds));
	}

	/**
	 * These are the distinct libraries of the selected projects that hold at least one node in the
	 * bin. The inner join drops a project with no nodes at all.
	 */
	private List<Long> librariesWithDeletedNodes(Condition projectCondition) {
		return dsl.selectDistinct(PROJECT.TCL_ID)
			.from(PROJECT)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.where(projectCondition.and(TCLN_IN_BIN))
			.fetchInto(Long.class);
	}

	@Override
	public Map<NodeReference, DataRow> getLibrariesDataRows(List<Long> libraryIds) {
		// The LinkedHashMap keeps the project name order of the query. Each row shows the
		// project's name as the library's name.
		Map<NodeReference, DataRow> rows = new LinkedHashMap<>();
		dsl.select(PROJECT.TCL_ID, PROJECT.PROJECT_ID, PROJECT.NAME)
			.from(PROJECT)
			.where(PROJECT.TCL_ID.in(libraryIds))
			.orderBy(PROJECT.NAME)
			.forEach(record -> {
				NodeReference reference = new NodeReference(NodeType.TEST_CASE_LIBRARY, record.value1());
				rows.put(reference, dataRow(reference, record.value2(), DataRow.State.closed, record, PROJECT.NAME));
			});
		return rows;
	}

	@Override
	public Map<NodeReference, DataRow> getFoldersDataRows(List<Long> folderIds) {
		return nodeDataRows(folderIds, NodeType.TEST_CASE_FOLDER, DataRow.State.closed);
	}

	@Override
	public Map<NodeReference, DataRow> getTestCasesDataRows(List<Long> testCaseIds) {
		return nodeDataRows(testCaseIds, NodeType.TEST_CASE, DataRow.State.leaf);
	}

	private Map<NodeReference, DataRow> nodeDataRows(List<Long> ids, NodeType nodeType, DataRow.State state) {
		Map<NodeReference, DataRow> rows = new LinkedHashMap<>();
		// Rows follow database order, not the order of the ids. An id of no node gives no row.
		// Only the name and the deletion date go into the row data.
		dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.PROJECT_ID, TEST_CASE_LIBRARY_NODE.NAME,
				TEST_CASE_LIBRARY_NODE.DELETED_ON)
			.from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(ids))
			.forEach(record -> {
				NodeReference reference = new NodeReference(nodeType, record.value1());
				rows.put(reference, dataRow(reference, record.value2(), state, record,
					TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE_LIBRARY_NODE.DELETED_ON));
			});
		return rows;
	}

	/**
	 * Each field is stored in the row data under its column name, e.g. NAME. The row id comes from
	 * the reference, not from the record.
	 */
	private static DataRow dataRow(NodeReference reference, Long projectId, DataRow.State state, Record record, Field<?>... fields) {
		DataRow row = new DataRow();
		row.setId(reference.toNodeId());
		row.setProjectId(projectId);
		row.setState(state);
		for (Field<?> field : fields) {
			row.getData().put(field.getName(), record.get(field));
		}
		return row;
	}

	@Override
	public Map<NodeReference, List<NodeReference>> findLibrariesChildren(List<NodeReference> libraries) {
		return children(NodeType.TEST_CASE_LIBRARY, libraries, TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, TEST_CASE_LIBRARY_CONTENT.CONTENT_ID,
			TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER);
	}

	@Override
	public Map<NodeReference, List<NodeReference>> findFoldersChildren(List<NodeReference> folders) {
		return children(NodeType.TEST_CASE_FOLDER, folders, TCLN_RELATIONSHIP.ANCESTOR_ID, TCLN_RELATIONSHIP.DESCENDANT_ID,
			TCLN_RELATIONSHIP.CONTENT_ORDER);
	}

	/** The children that are in the bin or hold a node in the bin, in their order. */
	private Map<NodeReference, List<NodeReference>> children(NodeType parentType, List<NodeReference> parents,
															 TableField<?, Long> parentId, Field<Long> childId, Field<Integer> order) {
		// Every parent gets a list, left empty when none of its children qualify.
		Map<NodeReference, List<NodeReference>> children = new LinkedHashMap<>();
		parents.forEach(parent -> children.put(parent, new ArrayList<>()));
		List<Long> ids = parents.stream().map(NodeReference::getId).toList();
		// The left join tells folders from test cases: a child with a TEST_CASE_FOLDER row is a
		// folder, any other child is taken as a test case.
		dsl.select(parentId, childId, TEST_CASE_FOLDER.TCLN_ID)
			.from(parentId.getTable())
			.leftJoin(TEST_CASE_FOLDER).on(TEST_CASE_FOLDER.TCLN_ID.eq(childId))
			.where(parentId.in(ids))
			.andExists(DSL.selectOne()
				.from(TCLN_RELATIONSHIP_CLOSURE)
				.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID))
				.where(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(childId).and(TCLN_IN_BIN)))
			.orderBy(parentId, order)
			.forEach(record -> children.get(new NodeReference(parentType, record.value1())).add(
				new NodeReference(record.value3() != null ? NodeType.TEST_CASE_FOLDER : NodeType.TEST_CASE, record.value2())));
		return children;
	}

	@Override
	public List<Long> retrieveProjectIdsByNodes(Map<NodeType, List<NodeReference>> nodesByType) {
		List<Long> libraryIds = new ArrayList<>();
		List<Long> nodeIds = new ArrayList<>();
		// Library references reach their project through PROJECT.TCL_ID; every other type goes
		// through the node's own PROJECT_ID.
		nodesByType.forEach((type, references) -> (type == NodeType.TEST_CASE_LIBRARY ? libraryIds : nodeIds)
			.addAll(references.stream().map(NodeReference::getId).toList()));
		// UNION drops duplicate project ids. The result has no defined order.
		return dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.TCL_ID.in(libraryIds))
			.union(DSL.select(TEST_CASE_LIBRARY_NODE.PROJECT_ID).from(TEST_CASE_LIBRARY_NODE)
				.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(nodeIds)))
			.fetchInto(Long.class);
	}

	@Override
	public Long countDeletedNodesByLibraries(List<Long> libraryIds) {
		return countDeletedNodes(PROJECT.TCL_ID.in(libraryIds));
	}

	@Override
	public Long countDeletedNodesByProjects(List<Long> projectIds) {
		return countDeletedNodes(PROJECT.PROJECT_ID.in(projectIds));
	}

	private Long countDeletedNodes(Condition projectCondition) {
		// A count query always gives one row, so the result is 0, never null, when nothing
		// matches.
		return dsl.selectCount()
			.from(TEST_CASE_LIBRARY_NODE)
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
			.where(projectCondition.and(TCLN_IN_BIN))
			.fetchOne(0, Long.class);
	}
}
