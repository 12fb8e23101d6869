/*
 * Writes each entry of the types filter as a string, reading the IssueType list through the parent
 * marshaller it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x5 implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x5(final GetGroupFilteredBoardIssueIdsQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The parent builds this helper only when the types list is non-null, so iteration here never
    // meets a null list.
    for (IssueType $item : marshaller.variables.types.value) {
      // A null entry is written as null, and any other entry as its rawValue string.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
