package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a GraphQL result.
 * @param noteId the newly created note GraphQL identifier. Null if note was not created successfully.
 * @param noteUrl the URL of the newly created note. Null if note was not created successfully.
 * @param errors the list of errors associated with this note for which creation was requested.
 */
public record NoteCreationResult(String noteId, String noteUrl, List<String> errors) {
    /**
     * Builds a failed result with no note id or url and one error message. The error list is
     * immutable.
     */
    public static NoteCreationResult error(String errorMessage) {
        return new NoteCreationResult(null, null, List.of(errorMessage));
    }

    /**
     * Builds a result with no note and no errors. The error list is a new mutable ArrayList,
     * unlike the one made by error().
     */
    public static NoteCreationResult empty() {
        return new NoteCreationResult(null, null, new ArrayList<>());
    }
}
