package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.XrayStagingTables;

/**
 * The state of one Xray import: its staging tables (named after the import id) and the ids given to
 * the staged rows, from 1 up in each table.
 */
public class XrayImportContext {

	private final XrayStagingTables tables;
	/**
	 * Each counter starts at 0, so the first id is 1. They are separate, so the same id occurs in
	 * different tables. AtomicLong keeps ids unique if several threads take them.
	 */
	private final AtomicLong itemIds = new AtomicLong();
	private final AtomicLong customFieldIds = new AtomicLong();
	private final AtomicLong stepIds = new AtomicLong();
	private final AtomicLong datasetValueIds = new AtomicLong();
	private final AtomicLong linkIds = new AtomicLong();

	/**
	 * One context per import: the staging table names come from its id.
	 */
	public XrayImportContext(long importId) {
		this.tables = new XrayStagingTables(importId);
	}

	public XrayStagingTables getTables() {
		return tables;
	}

	public long nextItemId() {
		return itemIds.incrementAndGet();
	}

	public long nextCustomFieldId() {
		return customFieldIds.incrementAndGet();
	}

	public long nextStepId() {
		return stepIds.incrementAndGet();
	}

	public long nextDatasetValueId() {
		return datasetValueIds.incrementAndGet();
	}

	public long nextLinkId() {
		return linkIds.incrementAndGet();
	}

	/** Written test cases by Xray key: one entry per dataset (or one with no dataset), for the test plan items. */
	private final Map<String, List<TestPlanEntry>> testPlanEntriesByTestCaseKey = new HashMap<>();
	/** The dataset given to each parameterized call step, by the step's staging id. */
	private final Map<Long, String> calledDatasetPivotIdByStepId = new HashMap<>();
	/** The campaigns, iterations and suites whose test plan items are written. */
	private final List<TestPlanParent> testPlanParents = new ArrayList<>();

	public Map<String, List<TestPlanEntry>> getTestPlanEntriesByTestCaseKey() {
		return testPlanEntriesByTestCaseKey;
	}

	public Map<Long, String> getCalledDatasetPivotIdByStepId() {
		return calledDatasetPivotIdByStepId;
	}

	public List<TestPlanParent> getTestPlanParents() {
		return testPlanParents;
	}
}
