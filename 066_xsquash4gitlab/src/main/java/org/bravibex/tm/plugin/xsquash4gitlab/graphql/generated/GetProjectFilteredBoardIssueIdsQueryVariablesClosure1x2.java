/*
 * Writes the labelName query variable as a GraphQL list of strings, one list item per element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;

  GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x2(
      final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Elements are written in iteration order from the enclosing marshaller's variables; an empty
    // list produces no items, and value must be non-null.
    for (String $item : inputMarshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
