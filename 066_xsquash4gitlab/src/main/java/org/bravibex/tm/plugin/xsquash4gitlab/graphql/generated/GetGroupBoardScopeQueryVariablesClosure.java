/*
 * Writes the group board scope query's two variables, the group's full path and the board id, as
 * custom-scalar input fields on every call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupBoardScopeQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupBoardScopeQuery.Variables variables;

  GetGroupBoardScopeQueryVariablesClosure(final GetGroupBoardScopeQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // Neither variable has a `defined` wrapper, so both are written on every call. fullPath is
    // typed as ID and boardId as BOARDID.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
  }
}
