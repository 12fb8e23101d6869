/*
 * Serializes the assigneeUsername query variable, read from the closure's variables, as a list of
 * strings in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesCommunityQueryVariablesAssigneeUsernameWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssuesCommunityQueryVariablesAssigneeUsernameWriter(GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The held value must be non-null, since a for-each over null throws; an empty list writes no
    // items.
    for (String $item : fieldMarshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString($item);
    }
  }
}
