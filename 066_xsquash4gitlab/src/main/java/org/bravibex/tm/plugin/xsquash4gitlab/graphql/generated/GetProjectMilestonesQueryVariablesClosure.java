/*
 * Writes the query's input variables: fullPath always, as an ID custom scalar, and afterCursor
 * only when its optional value is defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/** Writes the query variables; afterCursor only when it is defined. */
class GetProjectMilestonesQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectMilestonesQuery.Variables variables;

  GetProjectMilestonesQueryVariablesClosure(final GetProjectMilestonesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // When afterCursor is not defined, no afterCursor entry is written at all; a defined value is
    // written even if it is null.
    if (variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }
  }
}
