/*
 * An IllegalArgumentException that keeps the campaign, folder, iteration and library ids of a
 * selection and lists all four in its message.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.exception;

import java.util.Collection;
import java.util.List;

public class DeprecatedMultipleSelectionException extends IllegalArgumentException {

	private static final long serialVersionUID = -3677827444586351421L;

	private final Collection<Long> campaignsIds;

	private final Collection<Long> foldersIds;

	private final Collection<Long> iterationsIds;

	private final Collection<Long> librariesIds;

	public DeprecatedMultipleSelectionException(
			Collection<Long> campaignsIds,
			Collection<Long> foldersIds,
			Collection<Long> iterationsIds,
			List<Long> librariesIds) {
		// The message is built from each collection's toString; the collections themselves are
		// stored as given, and the libraries are typed as a List.
		super("Expected only one campaign or folder or iteration node selected, got campaigns " + campaignsIds
				+ " , folders "
				+ foldersIds + " , iterations " + iterationsIds + " and libraries " + librariesIds);
		this.campaignsIds = campaignsIds;
		this.foldersIds = foldersIds;
		this.iterationsIds = iterationsIds;
		this.librariesIds = librariesIds;
	}

	public Collection<Long> getCampaignsIds() {
		return campaignsIds;
	}

	public Collection<Long> getFoldersIds() {
		return foldersIds;
	}

	public Collection<Long> getIterationsIds() {
		return iterationsIds;
	}

	public Collection<Long> getLibrariesIds() {
		return librariesIds;
	}

}
