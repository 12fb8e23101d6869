package org.bravibex.tm.api.report.form;

import java.util.List;

/**
 * An input whose value is chosen among options.
 */
public abstract class OptionsGroup extends BasicInput {

	private List<OptionInput> options = List.of();

	public List<OptionInput> getOptions() {
		return options;
	}

	public void setOptions(List<OptionInput> options) {
		this.options = options;
	}

	/**
	 * The values of all default options, in option order; empty when no option is marked default.
	 */
	protected List<String> defaultValues() {
		return options.stream().filter(OptionInput::isDefaultSelected).map(OptionInput::getValue).toList();
	}
}
