package org.bravibex.tm.service.internal.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The requirements that could not be linked under a high-level requirement, as a link operation found them: those
 * that are high-level requirements themselves.
 */
public class HighLevelRequirementExceptionSummary {

	private final List<Long> highLevelRequirementIds = new ArrayList<>();

	/**
	 * A duplicate id is added again, not skipped.
	 */
	public void addHighLevelRequirementId(Long requirementId) {
		highLevelRequirementIds.add(requirementId);
	}

	/**
	 * This returns the live list, not a copy: callers see later additions and can change it.
	 */
	public List<Long> getHighLevelRequirementIds() {
		return highLevelRequirementIds;
	}
}
