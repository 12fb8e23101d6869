package org.bravibex.tm.service.internal.deletion.restoration.testcase;

import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.deletion.helper.testcase.TestCaseNodeScopeQueryHelper.buildDeletedTestCaseNodeScopeQuery;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_IN_BIN;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Select;
import org.jooq.impl.DSL;
import org.bravibex.tm.jooq.domain.tables.TclnRelationship;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryContent;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode;
import org.bravibex.tm.service.internal.deletion.NodeScope;

/**
 * Takes the deleted test case library nodes of one scope out of the bin for the time of an operation, and puts
 * them back with their deletion date afterwards. Each restoring method returns the restored node ids with their
 * deletion date, which {@link #softDeleteTransientNodes(Map)} takes back.
 */
public class JdbcTestCaseNodeRestorationHandler {

	private final DSLContext dsl;
	private final NodeScope scope;

	JdbcTestCaseNodeRestorationHandler(DSLContext dsl, NodeScope scope) {
		this.dsl = dsl;
		this.scope = scope;
	}

	/** The deleted nodes held directly by the scoped libraries and folders. */
	public Map<Long, Timestamp> transientlyRestoreNestedNodes() {
		// Only children held directly by a scoped library or folder, not deeper nodes.
		return restore(deletedChildren(false));
	}

	/** The deleted nodes held by the scoped libraries and folders after their last live node. */
	public Map<Long, Timestamp> transientlyRestoreLastOrderNodes() {
		return restore(deletedChildren(true));
	}

	/** Every deleted node of the scope. */
	public Map<Long, Timestamp> transientlyRestoreAllNodes() {
		return restore(buildDeletedTestCaseNodeScopeQuery(scope,
			() -> DSL.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.DELETED_ON)));
	}

	public void softDeleteTransientNodes(Map<Long, Timestamp> restoredNodes) {
		// One update per distinct deletion date: five nodes with two dates take two updates. An
		// empty map makes no update.
		restoredNodes.entrySet().stream()
			.collect(Collectors.groupingBy(Map.Entry::getValue, Collectors.mapping(Map.Entry::getKey, Collectors.toList())))
			.forEach((deletedOn, ids) -> dsl.update(TEST_CASE_LIBRARY_NODE)
				.set(TEST_CASE_LIBRARY_NODE.DELETED_ON, deletedOn)
				.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(ids))
				.execute());
	}

	private Map<Long, Timestamp> restore(Select<Record2<Long, Timestamp>> deletedNodes) {
		// Ids and dates are read before the dates are cleared, so they can be put back later. The
		// result is copied into a HashMap so it can be changed.
		Map<Long, Timestamp> restored = new HashMap<>(dsl.fetch(deletedNodes).intoMap(Record2::value1, Record2::value2));
		// Nothing found means no update is sent.
		if (!restored.isEmpty()) {
			dsl.update(TEST_CASE_LIBRARY_NODE)
				.setNull(TEST_CASE_LIBRARY_NODE.DELETED_ON)
				.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(restored.keySet()))
				.execute();
		}
		return restored;
	}

	private Select<Record2<Long, Timestamp>> deletedChildren(boolean afterLastLiveNode) {
		// A side with nothing in scope stays false, so it adds no rows to the union.
		Condition libraryContent = DSL.falseCondition();
		Condition folderContent = DSL.falseCondition();
		if (scope.hasLibraries()) {
			libraryContent = TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.in(scope.getLibraryIds());
			if (afterLastLiveNode) {
				// Only children ordered after the last live one. With live orders 0, 1, 3 and
				// deleted orders 2 and 4, only 4 is taken.
				libraryContent = libraryContent.and(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER.gt(lastLiveLibraryOrder()));
			}
		}
		if (scope.hasNodes()) {
			folderContent = TCLN_RELATIONSHIP.ANCESTOR_ID.in(scope.getNodeIds());
			if (afterLastLiveNode) {
				folderContent = folderContent.and(TCLN_RELATIONSHIP.CONTENT_ORDER.gt(lastLiveFolderOrder()));
			}
		}
		// Union all: children of libraries, then children of folders.
		return DSL.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.DELETED_ON)
			.from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.where(TCLN_IN_BIN.and(libraryContent))
			.unionAll(DSL.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.DELETED_ON)
				.from(TEST_CASE_LIBRARY_NODE)
				.join(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
				.where(TCLN_IN_BIN.and(folderContent)));
	}

	private Field<Integer> lastLiveLibraryOrder() {
		TestCaseLibraryContent content = TEST_CASE_LIBRARY_CONTENT.as("live_content");
		TestCaseLibraryNode node = TEST_CASE_LIBRARY_NODE.as("live_node");
		// Correlated to the outer row's library. Aliases keep the inner tables apart from the
		// outer ones. With no live child the result is -1, so every deleted child counts.
		return DSL.field(DSL.select(DSL.coalesce(DSL.max(content.CONTENT_ORDER), -1))
			.from(content)
			.join(node).on(node.TCLN_ID.eq(content.CONTENT_ID))
			.where(content.LIBRARY_ID.eq(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID).and(node.DELETED_ON.isNull())));
	}

	private Field<Integer> lastLiveFolderOrder() {
		TclnRelationship relationship = TCLN_RELATIONSHIP.as("live_relationship");
		TestCaseLibraryNode node = TEST_CASE_LIBRARY_NODE.as("live_node");
		// Same as for libraries, correlated to the outer row's parent folder.
		return DSL.field(DSL.select(DSL.coalesce(DSL.max(relationship.CONTENT_ORDER), -1))
			.from(relationship)
			.join(node).on(node.TCLN_ID.eq(relationship.DESCENDANT_ID))
			.where(relationship.ANCESTOR_ID.eq(TCLN_RELATIONSHIP.ANCESTOR_ID).and(node.DELETED_ON.isNull())));
	}
}
