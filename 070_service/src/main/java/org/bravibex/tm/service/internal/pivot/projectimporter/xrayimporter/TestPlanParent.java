package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;

/** An Xray item written as a test plan owner (campaign, iteration or suite), with the keys of the tests it plans. */
public class TestPlanParent extends AbstractGenericItem {

	private final String pivotId;
	private final EntityType type;
	/**
	 * Empty at construction. The getter hands out this list itself, and it is filled through it.
	 */
	private final List<String> testCaseKeys = new ArrayList<>();

	public TestPlanParent(String key, String pivotId, EntityType type) {
		// The Xray key is held by the base item, not by a field of this class.
		setKey(key);
		this.pivotId = pivotId;
		this.type = type;
	}

	public String getPivotId() {
		return pivotId;
	}

	public EntityType getType() {
		return type;
	}

	public List<String> getTestCaseKeys() {
		return testCaseKeys;
	}
}
