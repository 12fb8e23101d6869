/*
 * Writes the types query variable as a list of strings, turning each IssueType into its raw value,
 * in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesCommunityQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
  final GetProjectIssuesCommunityQueryVariablesClosure marshaller;

  GetProjectIssuesCommunityQueryVariablesClosure1x4(final GetProjectIssuesCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType item : this.marshaller.variables.types.value) {
      // A null entry is written as a null string rather than being dereferenced, so a list such as
      // [X, null] yields X's raw value followed by null.
      listItemWriter.writeString(item != null ? item.rawValue() : null);
    }
  }
}
