package org.bravibex.tm.domain.report;

/**
 * Told by a licensed plug-in: whether report templates may be used.
 */
public interface ReportTemplateFeature {

	/**
	 * Checked before templates are used; false means they are not offered.
	 */
	boolean isReportTemplateFeatureAvailable();
}
