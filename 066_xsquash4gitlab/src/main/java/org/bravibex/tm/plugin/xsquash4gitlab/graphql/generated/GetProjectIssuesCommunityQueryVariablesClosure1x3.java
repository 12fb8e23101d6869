/*
 * Writes the labelName query variable as a list of strings, in iteration order, reaching it
 * through the variables held by the enclosing variables closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesCommunityQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetProjectIssuesCommunityQueryVariablesClosure marshaller;

  GetProjectIssuesCommunityQueryVariablesClosure1x3(final GetProjectIssuesCommunityQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The list in value must be non-null when write runs, because iterating over null throws
    // NullPointerException.
    for (String item : this.marshaller.variables.labelName.value) {
      listItemWriter.writeString(item);
    }
  }
}
