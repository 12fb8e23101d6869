package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes each issue type of the types variable as its raw string value.
 */
class GetProjectFilteredBoardIssueCountCommunityQueryTypesListWriter implements InputFieldWriter.ListWriter {
  final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller;

  GetProjectFilteredBoardIssueCountCommunityQueryTypesListWriter(final GetProjectFilteredBoardIssueCountCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Iterates types.value directly, so this writer must only be used when types holds a non-null
    // list. Each entry becomes its rawValue string.
    for (IssueType $item : marshaller.variables.types.value) {
      // A null element is written as a null item instead of calling rawValue on it.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
