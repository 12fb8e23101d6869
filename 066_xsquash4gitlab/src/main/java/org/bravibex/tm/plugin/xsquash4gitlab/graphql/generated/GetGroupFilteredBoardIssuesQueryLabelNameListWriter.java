/*
 * Writes the labelName variable of the filtered board issues query as a list of strings. The
 * values come from the variables marshaller passed in at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller;

  GetGroupFilteredBoardIssuesQueryLabelNameListWriter(final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // This writer is created only when labelName is non-null, so the loop needs no null check.
    // Each item is written in list order.
    for (String $item : variablesMarshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
