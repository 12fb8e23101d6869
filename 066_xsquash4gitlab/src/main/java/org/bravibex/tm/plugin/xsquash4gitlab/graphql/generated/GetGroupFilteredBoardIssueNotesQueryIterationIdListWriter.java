package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Streams iteration ids as custom scalars, so each item goes through the ITERATIONID adapter
 * rather than being written as plain text.
 */
class GetGroupFilteredBoardIssueNotesQueryIterationIdListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueNotesQueryIterationIdListWriter(final GetGroupFilteredBoardIssueNotesQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // Items stay Object because their encoding is left to whatever adapter is registered for
    // ITERATIONID; a different registration changes what is written for each id.
    for (Object $item : this.marshaller.variables.iterationId.value) {
      listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
    }
  }
}
