/*
 * Writes the milestoneTitle variable of the group issue count query as a list of strings. The
 * values are read through the variables marshaller that built it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountCommunityQueryMilestoneTitleListWriter implements InputFieldWriter.ListWriter {
  final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller;

  GetGroupIssueCountCommunityQueryMilestoneTitleListWriter(final GetGroupIssueCountCommunityQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // This writer exists only when the list is non-null. Each title is written in list order, and
    // an empty list yields an empty GraphQL list.
    for (String $item : variablesMarshaller.variables.milestoneTitle.value) {
      listItemWriter.writeString($item);
    }
  }
}
