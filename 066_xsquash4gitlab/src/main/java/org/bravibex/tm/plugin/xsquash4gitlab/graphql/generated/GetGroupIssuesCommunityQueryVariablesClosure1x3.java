/*
 * Writes the labelName query variable as a list of strings. It pulls the values from the enclosing
 * variables marshaller and emits each item in iteration order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesCommunityQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetGroupIssuesCommunityQueryVariablesClosure marshaller;

  GetGroupIssuesCommunityQueryVariablesClosure1x3(GetGroupIssuesCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // labelName.value must be non-null for the loop; with zero labels nothing is written.
    for (String $item : marshaller.variables.labelName.value) {
      listItemWriter.writeString($item);
    }
  }
}
