/*
 * Static helpers for labels of the form "scope::name", where "::" separates the scope from the
 * name.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.client;

public class ScopedLabelHelper {
    public static final String SCOPED_LABEL_DELIMITER="::";

    /**
     * The delimiter must start after index 0, so "priority::high" is scoped but "::high" is not.
     */
    public static boolean isScopedLabel(final String label) {
        return label.indexOf(SCOPED_LABEL_DELIMITER) > 0;
    }

    public static String extractLabelScope(final String label) {
        if (label.contains(SCOPED_LABEL_DELIMITER)) {
            return label.substring(0, label.indexOf(SCOPED_LABEL_DELIMITER));
        }
        return null;
    }

    /**
     * Splits at the first delimiter only, so "a::b::c" becomes "b::c"; unscoped labels come back
     * unchanged.
     */
    public static String removeLabelScope(final String label) {
        if (!isScopedLabel(label)) {
            return label;
        }

        return label.substring(label.indexOf(SCOPED_LABEL_DELIMITER) + SCOPED_LABEL_DELIMITER.length());
    }
}
