/*
 * Writes the query's single input variable: variables.id goes under the key "id", tagged as
 * CustomType.ISSUEID so the writer treats it as that custom scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetIssueByIdQueryVariablesClosure implements InputFieldMarshaller {
    final GetIssueByIdQuery.Variables variables;

    GetIssueByIdQueryVariablesClosure(final GetIssueByIdQuery.Variables variables) {
        this.variables = variables;
    }

    /**
     * Any IOException thrown by the writer propagates unchanged to whoever requested the
     * variables.
     */
    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ISSUEID, variables.id);
    }
}
