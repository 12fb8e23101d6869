package org.bravibex.tm.exception.search;

import org.bravibex.tm.exception.DomainException;

/** Thrown when a user already owns a search view with the same label in the same workspace. */
public class SavedSearchNameAlreadyInUseException extends DomainException {
    private static final long serialVersionUID = 4218954548631523641L;

    private final String label;

    public SavedSearchNameAlreadyInUseException(String label) {
        // Ties the error to the "name" field and records the rejected label as that field's value.
        super("A saved search named '" + label + "' already exists for this user and workspace", "name");
        setFieldValue(label);
        this.label = label;
    }

    @Override
    public String getI18nKey() {
        return "sqtm-core.error.saved-search.name-already-in-use";
    }

    @Override
    public Object[] getI18nParams() {
        // The duplicate label is the only parameter of the translated message.
        return new Object[] {label};
    }
}
