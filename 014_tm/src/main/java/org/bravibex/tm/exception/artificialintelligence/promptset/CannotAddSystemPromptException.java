package org.bravibex.tm.exception.artificialintelligence.promptset;

import java.util.List;

import org.bravibex.tm.exception.DomainException;

/**
 * The prompts cannot be added to the system prompt set (named here).
 */
public class CannotAddSystemPromptException extends DomainException {

	private static final long serialVersionUID = 1L;

	private final List<String> names;

	public CannotAddSystemPromptException(String name) {
		// The second argument, "name", is the field at fault.
		super("The prompts cannot be added to the system prompt set: " + name, "name");
		// A one-element list, so getI18nParams yields the name alone, with no separator.
		this.names = List.of(name);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.ai.add-system-prompt";
	}

	@Override
	public Object[] getI18nParams() {
		return new Object[] { String.join(", ", names) };
	}
}
