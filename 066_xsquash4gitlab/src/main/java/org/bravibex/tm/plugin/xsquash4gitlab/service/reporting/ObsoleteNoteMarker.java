package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;

/**
 * Marks a note existing in GitLab as obsolete after a replacement note is added.
 */
public interface ObsoleteNoteMarker {
  /**
   * Does nothing when either the note id or the URL is null.
   */
  void markAsObsolete(GitLabClient client, String issueGlobalId, String obsoleteNoteId, String newNoteUrl);
}
