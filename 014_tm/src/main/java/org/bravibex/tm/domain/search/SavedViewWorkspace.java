package org.bravibex.tm.domain.search;

import java.util.Arrays;
import java.util.Optional;

/**
 * The workspace a {@link SavedSearch} belongs to. Each workspace is identified by a string code.
 */
public enum SavedViewWorkspace {
    /**
     * Codes are the external identifiers; the database stores the constant names instead.
     */
    REQUIREMENT("requirement"),
    TEST_CASE("test-case"),
    TEST_CASE_THROUGH_REQUIREMENT("test-case-through-requirement"),
    CAMPAIGN("campaign");

    private final String code;

    SavedViewWorkspace(String code) {
        this.code = code;
    }

    /**
     * The code is the lower-case constant name with hyphens for underscores, for example TEST_CASE
     * gives test-case. fromCode returns the first match, so codes must stay unique.
     */
    public String getCode() {
        return code;
    }

    /**
     * Resolves a code (e.g. {@code test-case}) to its workspace, if any.
     */
    public static Optional<SavedViewWorkspace> fromCode(String code) {
        // Exact, case-sensitive match; a null or unknown code yields an empty Optional.
        return Arrays.stream(values()).filter(workspace -> workspace.code.equals(code)).findFirst();
    }
}
