/*
 * Adds a warning reply to the discussion that holds an earlier note, pointing readers to the note
 * that replaced it. markAsObsolete pages through all notes of the issue to find the obsolete
 * note's discussion, builds the warning text from the new note's URL, and posts it into that
 * discussion.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabNote;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;

@Transactional(readOnly = true)
@Service
public class ObsoleteNoteMarkerImpl implements ObsoleteNoteMarker {

  private static final Logger LOGGER = LoggerFactory.getLogger(ObsoleteNoteMarkerImpl.class);
  private final GitLabReportingLocaleHelper gitLabReportingLocaleHelper;

  public ObsoleteNoteMarkerImpl(GitLabReportingLocaleHelper gitLabReportingLocaleHelper) {
    this.gitLabReportingLocaleHelper = gitLabReportingLocaleHelper;
  }

  @Override
  public void markAsObsolete(GitLabClient client, String issueGlobalId, String obsoleteNoteId, String newNoteUrl) {

    // Both ids are needed to place and write the warning, so a null on either side skips the work.
    if (obsoleteNoteId == null || newNoteUrl == null) {
      LOGGER.trace("Obsolete note ID or new note URL is null, skipping marking as obsolete.");
      return;
    }

    List<GitLabNote> allNotes = new ArrayList<>();
    String cursor = null;
    // A null cursor requests the first page, and the loop ends when a page reports no end cursor,
    // so every note of the issue is gathered.
    do {
      GitLabClient.Page<List<GitLabNote>> page = client.getNoteClient().getIssueNotesPage(issueGlobalId, cursor);
      allNotes.addAll(page.items());
      cursor = page.endCursor();
    } while (cursor != null);

    // Throws IllegalStateException when the note is not on any page, so no warning is posted to an
    // unknown discussion.
    String discussionId = allNotes.stream()
      .filter(note -> note.globalId().equals(obsoleteNoteId))
      .findFirst()
      .map(GitLabNote::discussionId)
      .orElseThrow(() -> new IllegalStateException("Note not found: " + obsoleteNoteId));


    String noteContent = gitLabReportingLocaleHelper.buildObsoleteWarningNote(newNoteUrl);

    client.getNoteClient().createDiscussionNote(issueGlobalId, discussionId, noteContent);
  }

}
