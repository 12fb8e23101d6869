package org.bravibex.tm.api.report.docxtemplater;

import org.bravibex.tm.api.report.ReportView;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.api.report.spring.view.docxtemplater.DocxTemplaterDocxView;

/**
 * A report view that writes the query's model into the report's docx template.
 */
public class DocxTemplaterView implements ReportView {

	private String labelKey;

	/**
	 * A view writes docx unless setFormats replaces the whole array.
	 */
	private String[] formats = {"docx"};

	private ReportQuery query;

	/**
	 * The Spring view that renders the model into the template; null until set.
	 */
	private DocxTemplaterDocxView springView;

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	@Override
	public String[] getFormats() {
		return formats;
	}

	public void setFormats(String[] formats) {
		this.formats = formats;
	}

	@Override
	public ReportQuery getQuery() {
		return query;
	}

	public void setQuery(ReportQuery query) {
		this.query = query;
	}

	public DocxTemplaterDocxView getSpringView() {
		return springView;
	}

	public void setSpringView(DocxTemplaterDocxView springView) {
		this.springView = springView;
	}
}
