package org.bravibex.tm.service.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;

/**
 * Edits a variable of a CI/CD trigger.
 */
public interface CicdTriggerVariableModifier {

	/**
	 * Each method changes one field of the variable of that id.
	 */
	void renameVariable(long cicdTriggerVariableId, String newName);

	void changeDefaultValue(long cicdTriggerVariableId, String defaultValue);

	void changeHelpText(long cicdTriggerVariableId, String helpText);

	void changeVisibility(long cicdTriggerVariableId, CicdTriggerVariableVisibility visibility);
}
