package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import java.util.concurrent.atomic.AtomicLong;

import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables.XrayStagingTables;

/**
 * The state of one Xray import: its staging tables (named after the import id) and the ids given to
 * the staged rows, from 1 up in each table.
 */
public class XrayImportContext {

	private final XrayStagingTables tables;
	private final AtomicLong itemIds = new AtomicLong();
	private final AtomicLong customFieldIds = new AtomicLong();
	private final AtomicLong stepIds = new AtomicLong();
	private final AtomicLong datasetValueIds = new AtomicLong();
	private final AtomicLong linkIds = new AtomicLong();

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
}
