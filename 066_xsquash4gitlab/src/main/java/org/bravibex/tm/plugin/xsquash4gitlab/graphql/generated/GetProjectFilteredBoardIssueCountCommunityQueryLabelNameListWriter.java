package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each label name of the labelName variable as a string item.
 */
class GetProjectFilteredBoardIssueCountCommunityQueryLabelNameListWriter implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller;

  GetProjectFilteredBoardIssueCountCommunityQueryLabelNameListWriter(final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Only reached when the value is non-null, because the variables marshaller passes null
    // instead of this writer otherwise.
    for (String $item : marshaller.variables.labelName.value) {
      // Labels are written unchanged and in list order. A null label goes to writeString
      // unchecked, unlike the types writers, which guard each element.
      listItemWriter.writeString($item);
    }
  }
}
