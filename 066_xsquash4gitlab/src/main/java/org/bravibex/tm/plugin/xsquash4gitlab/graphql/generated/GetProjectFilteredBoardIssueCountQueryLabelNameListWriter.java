package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the labelName variable as a list of strings.
 */
class GetProjectFilteredBoardIssueCountQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  GetProjectFilteredBoardIssueCountQueryLabelNameListWriter(final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  /**
   * The variables are reached through the marshaller at write time, so the list written is
   * whatever labelName holds when write runs.
   */
  final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller;

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Only built when labelName.value is non-null, so this loop never sees a null list; null
    // entries are passed on as is.
    for (String element0 : marshaller.variables.labelName.value) {
      listItemWriter.writeString(element0);
    }
  }
}
