/*
 * Writes the iids query variable as a list of strings, reading the values through the variables
 * held by the enclosing variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;
  
  GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x1(final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }
  
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Each string in iids.value is written in order; an empty list writes no items.
    for (String item : inputMarshaller.variables.iids.value) {
      listItemWriter.writeString(item);
    }
  }
}
