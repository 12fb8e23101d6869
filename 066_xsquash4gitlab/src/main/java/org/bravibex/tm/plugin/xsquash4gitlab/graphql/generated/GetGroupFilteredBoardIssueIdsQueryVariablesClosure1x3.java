/*
 * Writes the assigneeUsername query variable as a list of strings, taken from the variables of the
 * enclosing variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;
  
  GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x3(final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }
  
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Items go out in list order, one writeString per entry; an empty list writes none.
    for (String item : inputMarshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString(item);
    }
  }
}
