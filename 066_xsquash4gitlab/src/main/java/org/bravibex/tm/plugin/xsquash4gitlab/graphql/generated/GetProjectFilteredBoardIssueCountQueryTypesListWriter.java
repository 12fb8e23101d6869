package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the types variable as a list of issue type raw strings.
 */
class GetProjectFilteredBoardIssueCountQueryTypesListWriter implements InputFieldWriter.ListWriter {
  GetProjectFilteredBoardIssueCountQueryTypesListWriter(final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  final GetProjectFilteredBoardIssueCountQueryVariablesClosure marshaller;

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Assumes types.value is a non-null list, since iterating null throws NullPointerException.
    // Items are written in list order as raw strings.
    for (IssueType element0 : marshaller.variables.types.value) {
      // Enum entries are sent by raw value, and a null entry is written as null instead of
      // throwing.
      listItemWriter.writeString(element0 != null ? element0.rawValue() : null);
    }
  }
}
