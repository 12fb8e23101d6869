package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;

@Component
public class ExistingReportingNoteFinder {
	/**
	 * Finds the existing reporting note on a GitLab issue based on if we have the tracked comment global id or not.
	 * If we do, we search for it by its global id,
	 * else we fall back on searching for the comment from GitLab by filtering on the signature.
	 * @param client the GitLab client
	 * @param gitLabIssue the GitLab issue, that must have been fetched along with all its notes
	 * @param tmSignature the signature to filter notes on
	 * @param trackedCommentGlobalId the global id of the tracked comment, or null if none is known
	 * @return the found reporting note, or an empty optional if nothing found
	 */
	public Optional<GitLabNote> findExistingReportingNote(GitLabClient client, GitLabIssue gitLabIssue, String tmSignature, String trackedCommentGlobalId) {
		// A known tracked id takes precedence, and the signature search is skipped entirely, even
		// when the id matches no note.
		if (trackedCommentGlobalId != null) {
			return findExistingReportingNoteById(gitLabIssue, trackedCommentGlobalId, client);
		}
		return findExistingReportingNoteBySignature(gitLabIssue, tmSignature, client);
	}

	/**
	 * Finds the existing reporting note on a GitLab issue by filtering on the given note global id.
	 * First, iterates over the current known notes of the issue, then if not found, fetches all the notes by pages until found or until no notes left.
	 * @param gitLabIssue the GitLab issue, that must have been fetched along with all its notes
	 * @param trackedCommentId the global id of the note to find.
	 */
	private Optional<GitLabNote> findExistingReportingNoteById(GitLabIssue gitLabIssue, String trackedCommentId, GitLabClient client) {
		//search first in the currently fetched notes
		Optional<GitLabNote> existingNote = gitLabIssue.getNotes().stream()
			.filter(
				note -> extractNumericNoteId(note.globalId()).equals(extractNumericNoteId(trackedCommentId))
			)
			.findFirst();

		if (existingNote.isPresent()) {
			return existingNote;
		}

		// Only reached when the preloaded notes hold no match, so the extra paginated requests
		// happen just on a miss.
		return findExistingReportingNoteByIdInAllPages(gitLabIssue, trackedCommentId, client);
	}


	private Optional<GitLabNote> findExistingReportingNoteByIdInAllPages(GitLabIssue gitLabIssue, String trackedCommentId, GitLabClient client) {
		//search in all notes paginated
		String cursor = null;
		// A null cursor asks for the first page; the loop ends on the first match or when
		// endCursor is null.
		do {
			GitLabClient.Page<List<GitLabNote>> page = client.getNoteClient().getIssueNotesPage(gitLabIssue.getGlobalId(), cursor);
			Optional<GitLabNote> existingNote = page.items().stream()
				.filter(
					note -> extractNumericNoteId(note.globalId()).equals(extractNumericNoteId(trackedCommentId))
				)
				.findFirst();
			// Returns on the first match, so later pages are not fetched.
			if (existingNote.isPresent()) {
				return existingNote;
			}
			cursor = page.endCursor();
		} while (cursor != null);

		return Optional.empty();
	}

	/**
	 * Keeps only the digits of a global id, so that global ids of different formats can be compared.
	 */
	private static String extractNumericNoteId(String trackedCommentId) {
		return trackedCommentId.replaceAll("\\D", "");
	}

	/**
	 * Finds the existing REPORTING note on a GitLab issue by filtering on the given signature, and returns it.
	 * First, iterates over the current known notes of the issue, then if not found, fetches all the notes by pages.
	 * If no note is associated to this issue, returns an empty {@link Optional}.
	 * If multiple notes are associated to this issue, return the last note "ending" by the signature in the note body.
	 * @param gitLabIssue the GitLab issue, that must have been fetched along with all its notes
	 * @param signature the signature to filter notes on.
	 */
	private Optional<GitLabNote> findExistingReportingNoteBySignature(GitLabIssue gitLabIssue, String signature, GitLabClient client) {
		//search in currently fetched notes
		Optional<GitLabNote> existingNote = findReportingNoteWithSignature(gitLabIssue.getNotes(), signature);
		if (existingNote.isPresent()) {
			return existingNote;
		}

		//search in all notes paginated
		return findExistingReportingNoteBySignatureInAllPages(gitLabIssue, signature, client);
	}

	/**
	 * Unlike the id search, this walks every page and keeps the last match, so the newest matching
	 * note wins when several exist. Each call costs one request per page.
	 */
	private Optional<GitLabNote> findExistingReportingNoteBySignatureInAllPages(GitLabIssue gitLabIssue, String signature, GitLabClient client) {
		String cursor = null;
		GitLabNote lastMatchingNote = null;
		do {
			GitLabClient.Page<List<GitLabNote>> page = client.getNoteClient().getIssueNotesPage(gitLabIssue.getGlobalId(), cursor);
			Optional<GitLabNote> existingNote = findReportingNoteWithSignature(page.items(), signature);

			if (existingNote.isPresent()) {
				// A later page overrides an earlier match, which keeps the most recent note across
				// all pages.
				lastMatchingNote = existingNote.get();
			}

			cursor = page.endCursor();
		} while (cursor != null);

		return Optional.ofNullable(lastMatchingNote);
	}

	private static Optional<GitLabNote> findReportingNoteWithSignature(List<GitLabNote> notes, String signature) {
		// Null notes count as no match, so the caller falls back to paging.
		if (notes == null) {
			return Optional.empty();
		}

		// All whitespace is removed on both sides before comparing, so differences in line breaks
		// or spacing around the signature still match.
		final String trimmedSignature = StringUtils.trimAllWhitespace(signature);
		// Reporting notes end with the signature and start with a "##" heading; the last matching note is kept.
		return notes.stream()
			.filter(note -> StringUtils.trimAllWhitespace(note.body()).endsWith(trimmedSignature))
			.filter(note -> StringUtils.trimAllWhitespace(note.body()).startsWith("##"))
			.reduce((note, second) -> second);
	}
}
