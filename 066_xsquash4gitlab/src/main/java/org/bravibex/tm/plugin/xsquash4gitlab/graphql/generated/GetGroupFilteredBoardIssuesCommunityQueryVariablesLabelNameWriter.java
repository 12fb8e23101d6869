/*
 * Serializes the labelName query variable as a list of strings, taken from the variables held by
 * the closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesCommunityQueryVariablesLabelNameWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssuesCommunityQueryVariablesLabelNameWriter(GetGroupFilteredBoardIssuesCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Strings go out in the list's own order; the held value must be non-null, and an empty list
    // writes no items.
    for (String $item : fieldMarshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
