package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * The template of a report: its default option, or the name of a file in the folder of custom templates.
 */
public class TemplateDropdownList extends OptionsGroup {

	private String folderPath;

	private String fileDoesNotExistMessageKey;

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getFileDoesNotExistMessageKey() {
		return fileDoesNotExistMessageKey;
	}

	public void setFileDoesNotExistMessageKey(String fileDoesNotExistMessageKey) {
		this.fileDoesNotExistMessageKey = fileDoesNotExistMessageKey;
	}

	/**
	 * @return whether the value names one of the options rather than a custom template
	 */
	public boolean isOption(Object value) {
		// Compared with equals, so only a String with exactly an option's value counts as an
		// option.
		return getOptions().stream().anyMatch(option -> option.getValue().equals(value));
	}

	@Override
	public void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria) {
		// The submitted template is read as required whatever the input's own flag; when absent,
		// the first default option is used, or null when none is default.
		criteria.put(getName(), new Criteria(formValues.containsKey(getName())
			? valueOf(formValues, getName(), true) : defaultValues().stream().findFirst().orElse(null)));
	}
}
