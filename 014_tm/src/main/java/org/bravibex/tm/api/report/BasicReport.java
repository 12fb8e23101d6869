package org.bravibex.tm.api.report;

import org.springframework.beans.factory.BeanNameAware;
import org.bravibex.tm.api.report.form.Input;

/**
 * A report declared as a bean: its id is the bean's name.
 */
public class BasicReport implements Report, BeanNameAware {

	private String id;

	private StandardReportCategory category;

	private StandardReportType type;

	private String labelKey;

	private String descriptionKey;

	/**
	 * Both arrays start empty, so getViews and getForm give null only if a setter is passed null.
	 */
	private ReportView[] views = {};

	private Input[] form = {};

	@Override
	public void setBeanName(String name) {
		// Spring sets the bean name when it creates the bean. A BasicReport built by hand keeps a
		// null id until this is called.
		this.id = name;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setCategory(StandardReportCategory category) {
		this.category = category;
	}

	public void setType(StandardReportType type) {
		this.type = type;
	}

	@Override
	public String getLabelKey() {
		return labelKey;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public void setDescriptionKey(String descriptionKey) {
		this.descriptionKey = descriptionKey;
	}

	@Override
	public ReportView[] getViews() {
		return views;
	}

	public void setViews(ReportView[] views) {
		this.views = views;
	}

	@Override
	public Input[] getForm() {
		return form;
	}

	public void setForm(Input[] form) {
		this.form = form;
	}
}
