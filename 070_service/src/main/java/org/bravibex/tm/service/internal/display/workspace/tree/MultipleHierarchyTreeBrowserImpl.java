package org.bravibex.tm.service.internal.display.workspace.tree;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Record3;
import org.jooq.Select;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.service.display.workspace.tree.MultipleHierarchyTreeBrowser;
import org.bravibex.tm.service.internal.display.grid.DataRow;
import org.bravibex.tm.service.internal.display.grid.TreeGridResponse;

/**
 * Reads the rows (NAME and project) of nodes of any workspace tree. Open nodes are not expanded: the saved views,
 * the one caller, pass none.
 */
@Service
@Transactional(readOnly = true)
public class MultipleHierarchyTreeBrowserImpl implements MultipleHierarchyTreeBrowser {

	private final DSLContext dsl;

	public MultipleHierarchyTreeBrowserImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public TreeGridResponse findSubHierarchy(Set<NodeReference> sources, Set<NodeReference> openNodes) {
		List<DataRow> rows = new ArrayList<>();
		// One query per node type rather than per node; each type's ids go into a single IN.
		Map<NodeType, List<Long>> idsByType = sources.stream()
			.collect(Collectors.groupingBy(NodeReference::getNodeType, Collectors.mapping(NodeReference::getId, Collectors.toList())));
		idsByType.forEach((type, ids) -> {
			for (Record3<Long, String, Long> record : dsl.fetch(namesAndProjects(type, ids))) {
				DataRow row = new DataRow();
				// The row id is the node id built from the type and the fetched id, not the bare
				// number.
				row.setId(new NodeReference(type, record.value1()).toNodeId());
				row.setProjectId(record.value3());
				Map<String, Object> data = new HashMap<>();
				data.put("NAME", record.value2());
				row.setData(data);
				rows.add(row);
			}
		});
		TreeGridResponse response = new TreeGridResponse();
		response.setDataRows(rows);
		return response;
	}

	private Select<Record3<Long, String, Long>> namesAndProjects(NodeType type, List<Long> ids) {
		// Each select gives id, name and project id in that order, as Record3 reads them. This is
		// a switch expression with no default, so a new NodeType constant needs a case here before
		// it compiles.
		return switch (type) {
			// A library row is named after its project, and the library's id is the project's
			// TCL_ID, RL_ID or CL_ID column.
			case TEST_CASE_LIBRARY -> dsl.select(PROJECT.TCL_ID, PROJECT.NAME, PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.TCL_ID.in(ids));
			case REQUIREMENT_LIBRARY -> dsl.select(PROJECT.RL_ID, PROJECT.NAME, PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.RL_ID.in(ids));
			case CAMPAIGN_LIBRARY -> dsl.select(PROJECT.CL_ID, PROJECT.NAME, PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.CL_ID.in(ids));
			case TEST_CASE_FOLDER, TEST_CASE -> dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE_LIBRARY_NODE.PROJECT_ID)
				.from(TEST_CASE_LIBRARY_NODE).where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(ids));
			case CAMPAIGN_FOLDER, CAMPAIGN -> dsl.select(CAMPAIGN_LIBRARY_NODE.CLN_ID, CAMPAIGN_LIBRARY_NODE.NAME, CAMPAIGN_LIBRARY_NODE.PROJECT_ID)
				.from(CAMPAIGN_LIBRARY_NODE).where(CAMPAIGN_LIBRARY_NODE.CLN_ID.in(ids));
			// A requirement's name is its current version's. The inner joins drop a requirement
			// with no current version or no library node.
			case REQUIREMENT -> dsl.select(REQUIREMENT.RLN_ID, RESOURCE.NAME, REQUIREMENT_LIBRARY_NODE.PROJECT_ID).from(REQUIREMENT)
				.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
				.where(REQUIREMENT.RLN_ID.in(ids));
			// A folder's name comes from its own resource.
			case REQUIREMENT_FOLDER -> dsl.select(REQUIREMENT_FOLDER.RLN_ID, RESOURCE.NAME, REQUIREMENT_LIBRARY_NODE.PROJECT_ID).from(REQUIREMENT_FOLDER)
				.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_FOLDER.RLN_ID))
				.where(REQUIREMENT_FOLDER.RLN_ID.in(ids));
			// An iteration's project is its campaign's, so an iteration not linked to a campaign
			// gets no row.
			case ITERATION -> dsl.select(ITERATION.ITERATION_ID, ITERATION.NAME, CAMPAIGN_LIBRARY_NODE.PROJECT_ID).from(ITERATION)
				.join(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
				.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
				.where(ITERATION.ITERATION_ID.in(ids));
		};
	}
}
