/*
 * Writes the query's input variables: the group path as an ID custom scalar, and the after cursor
 * only when it has been set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetSingleGroupIterationsQueryVariablesClosure implements InputFieldMarshaller {
    final GetSingleGroupIterationsQuery.Variables variables;

    GetSingleGroupIterationsQueryVariablesClosure(final GetSingleGroupIterationsQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
        // An unset afterCursor is omitted rather than written, so the request carries no
        // afterCursor key at all.
        if (variables.afterCursor.defined) {
            writer.writeString("afterCursor", variables.afterCursor.value);
        }
    }
}
