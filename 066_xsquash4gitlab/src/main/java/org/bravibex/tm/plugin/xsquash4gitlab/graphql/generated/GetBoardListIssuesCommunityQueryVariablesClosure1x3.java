/*
 * Writes the types query variable as a list of strings. It reaches the variables through the
 * enclosing variables closure, and each IssueType enum is converted to its raw value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesCommunityQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesCommunityQueryVariablesClosure outer;

  GetBoardListIssuesCommunityQueryVariablesClosure1x3(final GetBoardListIssuesCommunityQueryVariablesClosure outer) {
    this.outer = outer;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (IssueType item : outer.variables.types.value) {
      // A null element becomes a null list entry instead of throwing, so the list keeps its
      // length.
      listItemWriter.writeString(item != null ? item.rawValue() : null);
    }
  }
}
