package org.bravibex.tm.exception.search;

import org.bravibex.tm.exception.DomainException;

/** Thrown when a user already owns a search view with the same label in the same workspace. */
public class SavedViewNameAlreadyInUseException extends DomainException {
    private static final long serialVersionUID = 1L;

    private final String label;

    public SavedViewNameAlreadyInUseException(String label) {
        // "name" is the field at fault.
        super("A saved view named '" + label + "' already exists for this user and workspace", "name");
        // The label is both the field value and the only translated parameter, so both show the
        // same name.
        setFieldValue(label);
        this.label = label;
    }

    @Override
    public String getI18nKey() {
        return "sqtm-core.error.saved-view.name-already-in-use";
    }

    @Override
    public Object[] getI18nParams() {
        return new Object[] {label};
    }
}
