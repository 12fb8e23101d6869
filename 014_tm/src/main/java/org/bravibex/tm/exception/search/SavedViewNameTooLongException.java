package org.bravibex.tm.exception.search;

import org.bravibex.tm.exception.DomainException;

public class SavedViewNameTooLongException extends DomainException {
	private static final long serialVersionUID = 1L;

	public SavedViewNameTooLongException() {
		// The 255 is fixed text in the message; this class checks no length itself.
		super("The name of a saved view holds at most 255 characters", "name");
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.error.saved-view.name-too-long";
	}
}
