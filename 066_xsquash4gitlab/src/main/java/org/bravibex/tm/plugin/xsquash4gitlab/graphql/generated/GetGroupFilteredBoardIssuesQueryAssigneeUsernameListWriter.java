/*
 * Writes the assigneeUsername variable of the filtered board issues query as a GraphQL list of
 * strings. It reads the values back through the variables marshaller that created it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesQueryAssigneeUsernameListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller;

  GetGroupFilteredBoardIssuesQueryAssigneeUsernameListWriter(final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The variables marshaller builds this writer only when the list is non-null, so the loop has
    // no null-list guard. Items are written in the list's iteration order.
    for (String $item : variablesMarshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString($item);
    }
  }
}
