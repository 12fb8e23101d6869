/*
 * Writes the labelName query variable as a list of strings, taken from the variables of the
 * enclosing variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller;
  
  GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x2(final GetGroupFilteredBoardIssueIdsQueryVariablesClosure inputMarshaller) {
    this.inputMarshaller = inputMarshaller;
  }
  
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Strings are written one per item in list order; an empty list writes none.
    for (String item : inputMarshaller.variables.labelName.value) {
      listItemWriter.writeString(item);
    }
  }
}
