/*
 * Writes each entry of the iterationId filter as an ITERATIONID custom scalar, reading the list
 * through the parent marshaller it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x4 implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssueIdsQueryVariablesClosure marshaller;

  GetGroupFilteredBoardIssueIdsQueryVariablesClosure1x4(final GetGroupFilteredBoardIssueIdsQueryVariablesClosure marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // The parent builds this helper only for a non-null iterationId list, so the loop needs no
    // null check, and entries are written in list order.
    for (Object $item : marshaller.variables.iterationId.value) {
      listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
    }
  }
}
