package org.bravibex.tm.api.report;

import org.bravibex.tm.api.report.docxtemplater.MultiSelectionValidationConfig;

/**
 * A report written into a docx template: the default template, or one that the user picks in the folder of custom
 * templates.
 */
public class DocxTemplaterReport extends BasicReport {

	/**
	 * Null unless set, like the default template path.
	 */
	private String customTemplateFolderPath;

	private String defaultTemplateFilePath;

	/**
	 * Set only through its setter; null means no rule is given for multi-node selections.
	 */
	private MultiSelectionValidationConfig multiSelectionValidationConfig;

	public String getCustomTemplateFolderPath() {
		return customTemplateFolderPath;
	}

	public void setCustomTemplateFolderPath(String customTemplateFolderPath) {
		this.customTemplateFolderPath = customTemplateFolderPath;
	}

	/**
	 * A resource location, e.g. {@code classpath:template/report.template.docx}.
	 */
	public String getDefaultTemplateFilePath() {
		return defaultTemplateFilePath;
	}

	public void setDefaultTemplateFilePath(String defaultTemplateFilePath) {
		this.defaultTemplateFilePath = defaultTemplateFilePath;
	}

	/**
	 * What a custom template must hold for a selection of several nodes.
	 */
	public void setMultiSelectionValidationConfig(MultiSelectionValidationConfig multiSelectionValidationConfig) {
		this.multiSelectionValidationConfig = multiSelectionValidationConfig;
	}
}
