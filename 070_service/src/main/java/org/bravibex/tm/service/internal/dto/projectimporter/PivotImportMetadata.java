package org.bravibex.tm.service.internal.dto.projectimporter;

/** What an import into a project carries along: the options chosen for it. */
public class PivotImportMetadata {
	private PivotImportOptions pivotOptions = new PivotImportOptions();

	public PivotImportOptions getPivotOptions() {
		return pivotOptions;
	}

	public void setPivotOptions(PivotImportOptions pivotOptions) {
		this.pivotOptions = pivotOptions;
	}
}
