/*
 * Serialises the query variables. fullPath is always written as an ID custom scalar, while
 * afterCursor is written only when it has been explicitly defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupMembersQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupMembersQuery.Variables variables;

  GetGroupMembersQueryVariablesClosure(final GetGroupMembersQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // A defined cursor is written even when its value is null. An undefined cursor leaves the
    // afterCursor key out entirely.
    if (variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }
  }
}
