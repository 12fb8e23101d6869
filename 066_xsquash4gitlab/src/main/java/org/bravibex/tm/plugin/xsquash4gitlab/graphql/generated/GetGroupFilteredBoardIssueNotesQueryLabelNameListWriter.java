package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Streams the labelName variable as a list of strings; it is only created when that value is
 * non-null.
 */
class GetGroupFilteredBoardIssueNotesQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueNotesQueryLabelNameListWriter(final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // No null check is needed here because the marshaller builds this writer only for a non-null
    // list.
    for (String $item : this.marshaller.variables.labelName.value) {
      // One string is written per item in list order, so the server receives the label names in
      // the same order the caller gave them.
      listItemWriter.writeString($item);
    }
  }
}
