package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Streams the assigneeUsername variable as a list of strings; it is only created when that value
 * is non-null.
 */
class GetGroupFilteredBoardIssueNotesQueryAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
  /**
   * Kept only to read the current variables when writing; nothing is copied, so the items written
   * are those in the list at the time write is called.
   */
  final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueNotesQueryAssigneeUsernameListWriter(final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Items go out in list order, and a null element is passed to writeString unchanged, so nulls
    // can appear inside the written list.
    for (String $item : this.marshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString($item);
    }
  }
}
