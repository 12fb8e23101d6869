/*
 * Writes the assigneeUsernames query variable as a list of strings. It reaches the variables
 * through the enclosing variables marshaller and emits each string in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesCommunityQueryVariablesClosure1x1 implements InputFieldWriter.ListWriter {
  final GetGroupIssuesCommunityQueryVariablesClosure marshaller;

  GetGroupIssuesCommunityQueryVariablesClosure1x1(GetGroupIssuesCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The wrapper's value must be non-null for this loop; an empty list writes zero items.
    for (String $item : marshaller.variables.assigneeUsernames.value) {
      listItemWriter.writeString($item);
    }
  }
}
