/*
 * Writes the types variable of the filtered board issues query as a list of strings, converting
 * each IssueType enum to its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesQueryTypesListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller;

  GetGroupFilteredBoardIssuesQueryTypesListWriter(final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : variablesMarshaller.variables.types.value) {
      // A null entry inside the list is written as a null string rather than skipped. An empty
      // list produces an empty list.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
