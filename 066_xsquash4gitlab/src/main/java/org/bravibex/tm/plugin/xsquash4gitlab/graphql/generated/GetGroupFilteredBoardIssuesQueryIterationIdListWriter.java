/*
 * Writes the iterationId variable of the filtered board issues query as a list of custom scalar
 * values. It reads them through the shared variables marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupFilteredBoardIssuesQueryIterationIdListWriter implements InputFieldWriter.ListWriter {
  final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller;

  GetGroupFilteredBoardIssuesQueryIterationIdListWriter(final GetGroupFilteredBoardIssuesQueryVariablesClosure variablesMarshaller) {
    this.variablesMarshaller = variablesMarshaller;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (Object $item : variablesMarshaller.variables.iterationId.value) {
      // Items are held as plain Object, so each one is passed with CustomType.ITERATIONID. This
      // lets the writer choose the adapter for that scalar; a non-null list is assumed because the
      // caller checks for null.
      listItemWriter.writeCustom(CustomType.ITERATIONID, $item);
    }
  }
}
