/*
 * Writes the iids query variable as a GraphQL list of strings, one list item per element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;

  GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x1(
      final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The list is reached through the variables of the enclosing input marshaller and written in
    // iteration order; an empty list writes no items, and value must be non-null.
    for (String $item : inputMarshaller.variables.iids.value) {
      listItemWriter.writeString($item);
    }
  }
}
