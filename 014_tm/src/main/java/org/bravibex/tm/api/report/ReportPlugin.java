package org.bravibex.tm.api.report;

/**
 * The reports of a plug-in; the program lists and runs the reports of every such bean.
 */
public class ReportPlugin {

	/**
	 * Empty by default, so a bean with no reports set gives an empty array.
	 */
	private Report[] reports = {};

	public Report[] getReports() {
		return reports;
	}

	public void setReports(Report[] reports) {
		this.reports = reports;
	}
}
