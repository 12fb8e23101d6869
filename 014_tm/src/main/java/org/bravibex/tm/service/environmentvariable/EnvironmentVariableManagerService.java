package org.bravibex.tm.service.environmentvariable;

import java.util.List;

/**
 * The administration of the environment variables.
 */
public interface EnvironmentVariableManagerService {

	/**
	 * Deletes the variables with their options and their bindings (which hold the values given to them).
	 */
	void deleteEnvironmentVariable(List<Long> environmentVariableIds);

	/**
	 * Adds an option at the end of a single-select variable's options.
	 *
	 * @throws IllegalArgumentException when the variable is no single-select one or has an option of that label
	 */
	void addOption(Long environmentVariableId, String label);

	/**
	 * Takes labels rather than ids. A label is unique within a variable, because addOption refuses
	 * a duplicate.
	 */
	void removeOptions(Long environmentVariableId, List<String> labels);
}
