/*
 * Writes the issue-type list held in the query variables into a GraphQL input list, reaching it
 * through the marshaller passed to the constructor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesCommunityQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
  final GetGroupIssuesCommunityQueryVariablesClosure marshaller;

  GetGroupIssuesCommunityQueryVariablesClosure1x4(GetGroupIssuesCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType $item : marshaller.variables.types.value) {
      // Each non-null type is sent as its raw string value, and a null entry is written as a null
      // item.
      listItemWriter.writeString($item != null ? $item.rawValue() : null);
    }
  }
}
