/*
 * Writes the types variable of the group issue count query as a list of strings, converting each
 * IssueType enum to its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountCommunityQueryTypesListWriter implements InputFieldWriter.ListWriter {
  final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller;

  GetGroupIssueCountCommunityQueryTypesListWriter(final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : variablesMarshaller.variables.types.value) {
      // A null entry is written as a null string instead of being dropped, so the list length
      // matches the input.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
