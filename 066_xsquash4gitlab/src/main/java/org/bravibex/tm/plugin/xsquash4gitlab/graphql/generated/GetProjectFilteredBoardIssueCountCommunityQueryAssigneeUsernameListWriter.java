package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each assignee username of the assigneeUsername variable as a string item.
 */
class GetProjectFilteredBoardIssueCountCommunityQueryAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller;

  GetProjectFilteredBoardIssueCountCommunityQueryAssigneeUsernameListWriter(final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Runs only for a non-null value; the caller checks for null first.
    for (String $item : marshaller.variables.assigneeUsername.value) {
      // Each username is written unchanged and in list order. A null entry is handed to
      // writeString without a check.
      listItemWriter.writeString($item);
    }
  }
}
