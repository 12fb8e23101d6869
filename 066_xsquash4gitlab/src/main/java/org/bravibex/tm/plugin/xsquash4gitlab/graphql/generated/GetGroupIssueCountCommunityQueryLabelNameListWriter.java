/*
 * Writes the labelName variable of the group issue count query as a list of strings. The values
 * are read through the variables marshaller that built it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountCommunityQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller;

  GetGroupIssueCountCommunityQueryLabelNameListWriter(final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // This writer is created only for a non-null list, so the loop does not check for null.
    // Entries go out in list order.
    for (String $item : variablesMarshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
