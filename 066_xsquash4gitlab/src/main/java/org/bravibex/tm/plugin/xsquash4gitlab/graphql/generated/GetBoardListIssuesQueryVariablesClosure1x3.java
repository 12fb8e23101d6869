/*
 * Writes the iterationId variable's list into an input list writer in iteration order. Each
 * element is an untyped Object written through writeCustom with CustomType.ITERATIONID, so it is
 * encoded as that custom scalar rather than as a plain string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesQueryVariablesClosure1x3 implements InputFieldWriter.ListWriter {
  final GetBoardListIssuesQuery.Variables variables;

  GetBoardListIssuesQueryVariablesClosure1x3(final GetBoardListIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    for (Object item : variables.iterationId.value) {
      listItemWriter.writeCustom(CustomType.ITERATIONID, item);
    }
  }
}
