package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Writes the query variables as input fields for the request: fullPath as a custom ID scalar every
 * time, and afterCursor only when a value has been set.
 */
class GetGroupEpicsQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupEpicsQuery.Variables variables;

  GetGroupEpicsQueryVariablesClosure(final GetGroupEpicsQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath is always written and goes through the ID custom type rather than as a plain
    // string.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // If afterCursor is undefined, the field is left out of the variables entirely rather than
    // being written with an empty value.
    if (variables.afterCursor.defined) {
      writer.writeString("afterCursor", variables.afterCursor.value);
    }
  }
}
