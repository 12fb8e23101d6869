package org.bravibex.tm.plugin.bugtracker.mantis.internal.domain.project.customfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.ProjectCustomField;

/**
 * Utilities to deal with a Mantis custom field's possible values, which Mantis stores as a single {@code |}
 * separated string, and which are handled here as a {@link List}.
 */
public final class PossibleValues {

    /** Separator used by Mantis to split the elements of the possible values string. */
    private static final String SEPARATOR_REGEX = "\\|";

    /**
     * Static utilities only; never instantiated.
     */
    private PossibleValues() {
    }

    /**
     * Parses the Mantis representation of possible values ({@code |} separated string) into a {@link List}.
     *
     * @param mantisPossibleValue the possible values as returned by Mantis, could be {@code null} or blank.
     * @return a {@link List} of possible values.
     */
    public static List<String> fromMantisScalar(String mantisPossibleValue) {
        // Blank but non-empty input still reaches the split and yields an empty list through the
        // blank filter below.
        if (mantisPossibleValue == null || mantisPossibleValue.isEmpty()) {
            return List.of();
        }

        List<String> values = new ArrayList<>();
        // The separator is escaped because split takes a regex; "a||b" gives ["a", "", "b"], and
        // the empty entry is then skipped.
        for (String value : mantisPossibleValue.split(SEPARATOR_REGEX)) {
            if (!value.isBlank()) {
                // Entries keep their surrounding spaces so they can be sent back to Mantis
                // unchanged.
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Keeps, from the candidate {@code values}, only the ones that are part of the possible values of the custom field
     * and returns them in the exact format (spacing included) used by Mantis.
     *
     * @param values      the candidate values.
     * @param customField the custom field holding the possible values.
     * @return the candidate values that matched a possible value of the custom field.
     */
    public static List<String> retainKnown(List<String> values, ProjectCustomField customField) {
        List<String> possibleValues = fromMantisScalar(customField.getPossibleValue());

        List<String> known = new ArrayList<>();
        for (String value : values) {
            // Unknown candidates are dropped silently; the order of the input is kept, and
            // duplicates are kept too.
            findPossibleValue(value, possibleValues).ifPresent(known::add);
        }
        return known;
    }

    /**
     * Returns the stored possible value, not the candidate, so the whitespace Mantis uses is
     * preserved.
     */
    private static Optional<String> findPossibleValue(String value, List<String> possibleValues) {
        // Fast path : exact match
        if (possibleValues.contains(value)) {
            return Optional.of(value);
        }

        // Otherwise match ignoring surrounding whitespace (ex: selected "b" matches " b" in "a| b|c")
        return possibleValues.stream()
                .filter(candidate -> candidate.trim().equals(value.trim()))
                .findFirst();
    }
}
