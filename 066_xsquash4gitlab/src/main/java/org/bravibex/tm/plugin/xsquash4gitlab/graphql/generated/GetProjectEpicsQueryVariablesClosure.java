/*
 * Writes the query variables as input fields: fullPath on every call as an ID custom scalar, and
 * afterCursor only when it has been set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectEpicsQueryVariablesClosure implements InputFieldMarshaller {
    final GetProjectEpicsQuery.Variables variables;

    GetProjectEpicsQueryVariablesClosure(final GetProjectEpicsQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
        // An unset afterCursor leaves the field out of the variables entirely. Once it is defined,
        // whatever value it holds is written as is.
        if (variables.afterCursor.defined) {
            writer.writeString("afterCursor", variables.afterCursor.value);
        }
    }
}
