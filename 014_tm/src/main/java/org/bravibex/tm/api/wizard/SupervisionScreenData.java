package org.bravibex.tm.api.wizard;

/**
 * The columns, beside the common ones, that the synchronisations' supervision screen shows for a plug-in.
 */
public class SupervisionScreenData {

	/**
	 * Each flag adds one column; a flag left false keeps its column hidden.
	 */
	private boolean hasPerimeterColumn;

	private boolean hasSyncNameColumn;

	private boolean hasRemoteSelectTypeColumn;

	private boolean hasSynchronizedRequirementsRatioColumn;

	private boolean hasSynchronizedSprintTicketsRatioColumn;

	/**
	 * All flags start false, so this shows only the common columns.
	 */
	public static SupervisionScreenData withNoAdditionalColumn() {
		return new SupervisionScreenData();
	}

	public void setHasPerimeterColumn(boolean hasPerimeterColumn) {
		this.hasPerimeterColumn = hasPerimeterColumn;
	}

	public void setHasSyncNameColumn(boolean hasSyncNameColumn) {
		this.hasSyncNameColumn = hasSyncNameColumn;
	}

	public void setHasRemoteSelectTypeColumn(boolean hasRemoteSelectTypeColumn) {
		this.hasRemoteSelectTypeColumn = hasRemoteSelectTypeColumn;
	}

	public void setHasSynchronizedRequirementsRatioColumn(boolean hasSynchronizedRequirementsRatioColumn) {
		this.hasSynchronizedRequirementsRatioColumn = hasSynchronizedRequirementsRatioColumn;
	}

	public void setHasSynchronizedSprintTicketsRatioColumn(boolean hasSynchronizedSprintTicketsRatioColumn) {
		this.hasSynchronizedSprintTicketsRatioColumn = hasSynchronizedSprintTicketsRatioColumn;
	}
}
