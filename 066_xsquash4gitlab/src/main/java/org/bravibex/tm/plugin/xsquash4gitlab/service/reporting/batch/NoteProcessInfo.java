package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch;

import com.google.common.base.Objects;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Describes one note to write to an issue: a null existingNoteGlobalId means the note is created,
 * otherwise the existing note is updated.
 */
public final class NoteProcessInfo {
	public final String issueGlobalId;
	public final String noteBody;
	public final String existingNoteGlobalId;

	public static NoteProcessInfo forCreation(String issueGlobalId, String noteBody) {
		return new NoteProcessInfo(issueGlobalId, noteBody, null);
	}

	public static NoteProcessInfo forUpdate(String issueGlobalId, String noteBody, String noteGlobalId) {
		return new NoteProcessInfo(issueGlobalId, noteBody, noteGlobalId);
	}

	public boolean isUpdate() {
		return existingNoteGlobalId != null;
	}

	public boolean isCreation() {
		return existingNoteGlobalId == null;
	}

	private NoteProcessInfo(@NotNull String issueGlobalId, @NotNull String noteBody, @Nullable String existingNoteGlobalId) {
		this.issueGlobalId = issueGlobalId;
		this.noteBody = noteBody;
		this.existingNoteGlobalId = existingNoteGlobalId;
	}

	/**
	 * All three fields take part, so the same body for the same issue differs between a creation
	 * and an update.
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
