package org.bravibex.tm.api.report.form;

import org.springframework.context.MessageSource;

/**
 * One option of a group: the value submitted when it is chosen.
 */
public class OptionInput {

	private String value;

	private String labelKey;

	/**
	 * OptionsGroup reads this; several options may be default, but a radio group or template list
	 * takes only the first of them.
	 */
	private boolean defaultSelected;

	private String givesAccessTo;

	private String disabledBy;

	private MessageSource messageSource;

	public OptionInput() {
	}

	/**
	 * The picker options fix their submitted value through this constructor.
	 */
	public OptionInput(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	public boolean isDefaultSelected() {
		return defaultSelected;
	}

	public void setDefaultSelected(boolean defaultSelected) {
		this.defaultSelected = defaultSelected;
	}

	/**
	 * The key that options which are {@link #setDisabledBy(String) disabled by} it refer to.
	 */
	public void setGivesAccessTo(String givesAccessTo) {
		this.givesAccessTo = givesAccessTo;
	}

	public void setDisabledBy(String disabledBy) {
		this.disabledBy = disabledBy;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}
}
