/*
 * Serializes the query variables into input fields, always writing fullPath and writing
 * afterCursor only when it was defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupMilestonesQueryVariablesClosure implements InputFieldMarshaller {
    final GetGroupMilestonesQuery.Variables variables;

    GetGroupMilestonesQueryVariablesClosure(final GetGroupMilestonesQuery.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(final InputFieldWriter writer) throws IOException {
      // fullPath is written as a custom ID scalar rather than a plain string.
      writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
      // An undefined afterCursor is left out of the input entirely, while a defined one is written
      // with whatever value it holds, since only the defined flag is checked.
      if (variables.afterCursor.defined) {
        writer.writeString("afterCursor", variables.afterCursor.value);
      }
    }
  }
