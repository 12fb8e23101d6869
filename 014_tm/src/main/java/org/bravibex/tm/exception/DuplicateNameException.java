package org.bravibex.tm.exception;

/**
 * A node cannot take the name: another node of its container already holds it.
 */
public class DuplicateNameException extends DomainException {

	private static final long serialVersionUID = 1L;

	public DuplicateNameException(String oldName, String newName) {
		// The field is always "name". No i18n key is given, so getI18nKey returns null.
		super("Cannot name '" + oldName + "' '" + newName + "': another node of its container holds that name", "name");
	}
}
