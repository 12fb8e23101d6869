package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the assigneeUsername variable as a list of strings.
 */
class GetProjectFilteredBoardIssueCountQueryAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
  GetProjectFilteredBoardIssueCountQueryAssigneeUsernameListWriter(final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  /**
   * Keeps the variables marshaller so that the list is read from its variables when write runs,
   * not when this writer is built.
   */
  final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller;

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Built only for a non-null value, so this loop never sees a null list; entries are written in
    // the given order.
    for (String element0 : marshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString(element0);
    }
  }
}
