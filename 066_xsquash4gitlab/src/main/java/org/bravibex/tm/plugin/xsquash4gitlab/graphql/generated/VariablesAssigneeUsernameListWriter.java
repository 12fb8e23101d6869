/*
 * Writes the assigneeUsername variable as a list of strings. It reads the list back from the
 * owning variables closure, which creates this writer only when the value is non-null, so the loop
 * never sees a null list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller;

  VariablesAssigneeUsernameListWriter(final GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (String $item : marshaller.variables.assigneeUsername.value) {
      // Elements are written in list order, and a null element is passed to writeString unchanged.
      listItemWriter.writeString($item);
    }
  }
}
