package org.bravibex.tm.domain.customfield;

/** A custom field value as given by a user or an import, before it is stored. */
public record RawValue(String value) {
}
