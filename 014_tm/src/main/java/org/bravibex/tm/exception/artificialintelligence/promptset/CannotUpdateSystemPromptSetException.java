package org.bravibex.tm.exception.artificialintelligence.promptset;

import java.util.List;

import org.bravibex.tm.exception.DomainException;

/**
 * The system prompt sets cannot be changed (named here).
 */
public class CannotUpdateSystemPromptSetException extends DomainException {

	private static final long serialVersionUID = 1L;

	private final List<String> names;

	public CannotUpdateSystemPromptSetException(String name) {
		// One name becomes a one-element list, so the joined parameter is just that name.
		this(List.of(name));
	}

	public CannotUpdateSystemPromptSetException(List<String> names) {
		// names must not be null; the same ", "-joined text is used here and as the single
		// translated parameter.
		super("The system prompt sets cannot be changed: " + String.join(", ", names), "name");
		this.names = names;
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.ai.update-system-prompt-set";
	}

	@Override
	public Object[] getI18nParams() {
		return new Object[] { String.join(", ", names) };
	}
}
