package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import java.util.Collections;
import java.util.List;

/**
 * This utility class only apply to {@link java.util.Collection} interface types
 *
 *
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Create an unmodifiable List from a List.
     */

    public static <T> List<T> unModifiableList(final List<T> originalList) {
        List<T> result = null;
        if (originalList == null) {
            // A null input yields an empty read-only list instead of null, so callers can iterate
            // without checking.
            result = Collections.unmodifiableList(Collections.<T> emptyList());
        } else {
            // This is a read-only view; later changes to originalList still show through it.
            result = Collections.unmodifiableList(originalList);
        }
        return result;
    }
}
