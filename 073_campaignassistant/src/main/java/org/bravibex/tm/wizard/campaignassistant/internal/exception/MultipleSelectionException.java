/*
 * An IllegalArgumentException holding the campaign and iteration ids of a selection, exposed
 * through getters.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.exception;

import java.util.Collection;

public class MultipleSelectionException  extends IllegalArgumentException {

	private static final long serialVersionUID = -3677827444586351421L;

	private final Collection<Long> campaignsIds;

	private final Collection<Long> iterationsIds;

	public MultipleSelectionException(
			Collection<Long> campaignsIds,
			Collection<Long> iterationsIds) {
		// Both collections appear in the message through their toString, so a null collection
		// prints as "null".
		super("Expected only one campaign or iteration node selected, got campaigns " + campaignsIds
				+ " and iterations " + iterationsIds);
		this.campaignsIds = campaignsIds;
		this.iterationsIds = iterationsIds;
	}

	public Collection<Long> getCampaignsIds() {
		return campaignsIds;
	}

	public Collection<Long> getIterationsIds() {
		return iterationsIds;
	}
}
