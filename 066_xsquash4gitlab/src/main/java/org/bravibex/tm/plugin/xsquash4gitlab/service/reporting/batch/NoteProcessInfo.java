/*
 * Immutable description of one note to write on a GitLab issue: either a new note, or a new body
 * for an existing note identified by its global id. Whether it is a creation or an update depends
 * only on whether that id is null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch;

import java.util.Set;

import com.google.common.base.Objects;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public final class NoteProcessInfo {
	public final String issueGlobalId;
	public final String noteBody;
	public final String existingNoteGlobalId;
	/** The requirements whose testing status the note reports. */
	public final Set<Long> requirementIds;
	/** Whether the program's account may edit the existing note. */
	public final boolean canEdit;

	public static NoteProcessInfo forCreation(Set<Long> requirementIds, String issueGlobalId, String noteBody) {
		// Creations always get canEdit true and no existing note id.
		return new NoteProcessInfo(issueGlobalId, noteBody, null, requirementIds, true);
	}

	public static NoteProcessInfo forUpdate(Set<Long> requirementIds, String issueGlobalId, String noteBody, String noteGlobalId, boolean canEdit) {
		return new NoteProcessInfo(issueGlobalId, noteBody, noteGlobalId, requirementIds, canEdit);
	}

	/**
	 * Returns "creation on <issue id>" or "update of <note id> on <issue id>"; the ternary only
	 * picks the prefix, and the issue id is appended in both cases.
	 */
	public String prettyPrint() {
		return (isCreation() ? "creation on " : "update of " + existingNoteGlobalId + " on ") + issueGlobalId;
	}

	public boolean isUpdate() {
		return existingNoteGlobalId != null;
	}

	public boolean isCreation() {
		return existingNoteGlobalId == null;
	}

	private NoteProcessInfo(@NotNull String issueGlobalId, @NotNull String noteBody, @Nullable String existingNoteGlobalId,
							Set<Long> requirementIds, boolean canEdit) {
		this.issueGlobalId = issueGlobalId;
		this.noteBody = noteBody;
		this.existingNoteGlobalId = existingNoteGlobalId;
		this.requirementIds = requirementIds;
		this.canEdit = canEdit;
	}

	/**
	 * Equality and hashing use only the issue id, the body and the existing note id, so two infos
	 * that differ only in requirementIds or canEdit count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		var that = (NoteProcessInfo) o;
		return Objects.equal(issueGlobalId, that.issueGlobalId) && Objects.equal(noteBody, that.noteBody) && Objects.equal(existingNoteGlobalId, that.existingNoteGlobalId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(issueGlobalId, noteBody, existingNoteGlobalId);
	}
}
