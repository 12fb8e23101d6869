/*
 * Serialises the two input variables of GetProjectBoardScopeQuery into the request. Both are
 * written as custom scalars: fullPath is tagged as CustomType.ID and boardId as
 * CustomType.BOARDID.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectBoardScopeQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectBoardScopeQuery.Variables variables;

  GetProjectBoardScopeQueryVariablesClosure(final GetProjectBoardScopeQuery.Variables variables) {
    this.variables = variables;
  }

  /**
   * The names passed here, "fullPath" and "boardId", are the variable names the query receives.
   * The custom type tag decides how each value is converted.
   */
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
  }
}
