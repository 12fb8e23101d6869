/*
 * Serializes the project-iterations query variables: fullPath always, as an ID custom scalar, and
 * afterCursor only when it was defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIterationsQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectIterationsQuery.Variables variables;

  GetProjectIterationsQueryVariablesClosure(final GetProjectIterationsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // Leaving afterCursor undefined omits it from the input entirely, while a defined null value
    // is still written as null.
    if(variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }

  }
}
