/*
 * Writes the assigneeUsernames variable of the group issue count query as a list of strings. The
 * values come from the variables marshaller that created it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountCommunityQueryAssigneeUsernamesListWriter implements InputFieldWriter.ListWriter {
  final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller;

  GetGroupIssueCountCommunityQueryAssigneeUsernamesListWriter(final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The variables marshaller creates this writer only when the list is non-null, so no null
    // check is done here. Items are written in iteration order.
    for (String $item : variablesMarshaller.variables.assigneeUsernames.value) {
      listItemWriter.writeString($item);
    }
  }
}
