/*
 * Writes the query variables as GraphQL input: the project path as an ID custom type, and the
 * after-cursor only when it was set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectLabelsQueryVariablesClosure implements InputFieldMarshaller {

  final GetProjectLabelsQuery.Variables variables;

  GetProjectLabelsQueryVariablesClosure(final GetProjectLabelsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom( "fullPath", CustomType.ID, variables.fullPath );
    // An undefined cursor is left out, so the request carries no afterCursor key; a defined cursor
    // is written as it stands, even if its value is null.
    if (variables.afterCursor.defined) {
      writer.writeString( "afterCursor", variables.afterCursor.value );
    }
  }
}
