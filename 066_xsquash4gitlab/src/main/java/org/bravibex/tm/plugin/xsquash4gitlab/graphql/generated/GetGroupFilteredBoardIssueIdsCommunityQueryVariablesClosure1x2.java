package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each labelName entry as a list item, in order. It is only created by the marshaller when
 * labelName is defined and non-null, so the loop never sees a null list.
 */
class GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x2 implements InputFieldWriter.ListWriter {
  /**
   * Gives access to the variables. labelName.value is read when write runs, not when this writer
   * is built.
   */
  final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x2(
      final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  /**
   * Writes one item per list entry, with no filtering or de-duplication. An empty labelName list
   * produces no items.
   */
  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (String item : fieldMarshaller.variables.labelName.value) {
      listItemWriter.writeString(item);
    }
  }
}
