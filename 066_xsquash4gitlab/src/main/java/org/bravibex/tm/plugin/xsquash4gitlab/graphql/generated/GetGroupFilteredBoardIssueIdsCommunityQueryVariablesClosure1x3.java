package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each assigneeUsername entry as a list item, in order. It is only built when
 * assigneeUsername is defined and non-null, so iteration cannot hit a null list.
 */
class GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  /**
   * Gives access to the variables. assigneeUsername.value is read when write runs, not when this
   * writer is built.
   */
  final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller;

  GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure1x3(
      final GetGroupFilteredBoardIssueIdsCommunityQueryVariablesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  /**
   * Writes one item per list entry, with no filtering or de-duplication. An empty assigneeUsername
   * list produces no items.
   */
  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (String item : fieldMarshaller.variables.assigneeUsername.value) {
      listItemWriter.writeString(item);
    }
  }
}
