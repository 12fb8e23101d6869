/*
 * Writes the query variables into the request: the project path on every call, as an ID custom
 * scalar, and the page cursor only when it has been set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectBoardsQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectBoardsQuery.Variables variables;

  GetProjectBoardsQueryVariablesClosure(final GetProjectBoardsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // An undefined cursor is left out of the variables entirely, while a defined one is written
    // with whatever value it holds.
    if(variables.afterCursor.defined) {writer.writeString("afterCursor", variables.afterCursor.value);
    }
  }
}
