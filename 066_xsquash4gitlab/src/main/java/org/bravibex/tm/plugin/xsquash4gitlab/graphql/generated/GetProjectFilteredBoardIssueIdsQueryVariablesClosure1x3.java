/*
 * Writes the assigneeUsername query variable as a GraphQL list of strings, one list item per
 * element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;

  GetProjectFilteredBoardIssueIdsQueryVariablesClosure1x3(
      final GetProjectFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Each username becomes one string item in iteration order; an empty list writes nothing, and
    // value must be non-null for the loop.
    for (String $item : inputMarshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString($item);
    }
  }
}
