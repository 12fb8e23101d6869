/*
 * Writes the query's variables as input fields. The full path is written on every call as a custom
 * ID value, while the after cursor is optional.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIterationsQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupIterationsQuery.Variables variables;
  
  GetGroupIterationsQueryVariablesClosure(final GetGroupIterationsQuery.Variables variables) {
    this.variables = variables;
  }
  
  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, this.variables.fullPath);
    // Only a cursor marked as defined is written, so an unset cursor is left out of the variables
    // altogether.
    if (this.variables.afterCursor.defined) {
      writer.writeString("afterCursor", this.variables.afterCursor.value);
    }
  }
}
