/*
 * Writes the query's input variables: the group path as an ID custom value, then the after-cursor
 * only when it was set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupBoardsQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupBoardsQuery.Variables variables;

  GetGroupBoardsQueryVariablesClosure(final GetGroupBoardsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // An unset afterCursor is left out entirely rather than sent as null, so a request without a
    // cursor carries only fullPath; a defined value is written even when it is null.
    if (variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }
  }
}
