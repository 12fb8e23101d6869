/*
 * Writes the types variable as a list of strings, one per IssueType. It reads the list back from
 * the owning variables closure, which creates this writer only when the value is non-null, so the
 * loop never sees a null list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class VariablesTypesListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller;

  VariablesTypesListWriter(final GetGroupFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : marshaller.variables.types.value) {
      // Each enum is sent as its rawValue string, and a null element is written as a null item.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
