package org.bravibex.tm.domain.environmentvariable;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OrderBy;

/**
 * An environment variable whose value is one of its options, kept in order (the collection is rewritten whole
 * on a change, as the labels are unique per variable).
 */
@Entity
@DiscriminatorValue("SSEV")
public class SingleSelectEnvironmentVariable extends EnvironmentVariable {

	@ElementCollection
	@CollectionTable(name = "ENVIRONMENT_VARIABLE_OPTION", joinColumns = @JoinColumn(name = "EV_ID"))
	@OrderBy("position")
	private List<EnvironmentVariableOption> options = new ArrayList<>();

	/**
	 * Always a dropdown list.
	 */
	public SingleSelectEnvironmentVariable() {
		super(EVInputType.DROPDOWN_LIST);
	}

	public List<EnvironmentVariableOption> getOptions() {
		return options;
	}

	/**
	 * @throws IllegalArgumentException when an option has the same label
	 */
	public void addOption(EnvironmentVariableOption option) {
		// Labels are unique per variable; the match is exact and case-sensitive.
		if (findOption(option.getLabel()) != null) {
			throw new IllegalArgumentException("The option " + option.getLabel() + " already exists");
		}
		// Positions run 0 to size-1 in list order, so appending to three options gives position 3.
		option.setPosition(options.size());
		options.add(option);
	}

	public void removeOptions(List<String> labels) {
		// Labels not present are ignored. The options left are renumbered from 0: removing b from
		// a,b,c gives a=0, c=1.
		options.removeIf(option -> labels.contains(option.getLabel()));
		for (int position = 0; position < options.size(); position++) {
			options.get(position).setPosition(position);
		}
	}

	public EnvironmentVariableOption findOption(String label) {
		// Returns null when no option has the label.
		return options.stream().filter(option -> option.getLabel().equals(label)).findFirst().orElse(null);
	}
}
