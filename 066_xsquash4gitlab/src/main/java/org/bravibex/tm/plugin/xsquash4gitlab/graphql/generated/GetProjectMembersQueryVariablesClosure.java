/*
 * Writes the query's input variables: fullPath always goes out as an ID custom scalar, while
 * afterCursor is written only when it was explicitly defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectMembersQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectMembersQuery.Variables variables;

  GetProjectMembersQueryVariablesClosure(GetProjectMembersQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, this.variables.fullPath);
    // An undefined cursor leaves the key out entirely, so the first page can be requested without
    // one; a cursor defined with a null value is still written.
    if (this.variables.afterCursor.defined) {
      writer.writeString("afterCursor", this.variables.afterCursor.value);
    }
  }
}
