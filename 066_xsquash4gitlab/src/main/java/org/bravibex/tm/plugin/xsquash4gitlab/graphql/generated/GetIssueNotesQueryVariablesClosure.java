/*
 * Writes the query's input variables: the issue id on every call, as a custom scalar of the issue
 * id type, and the after cursor only when it was explicitly defined.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetIssueNotesQueryVariablesClosure implements InputFieldMarshaller {
    final GetIssueNotesQuery.Variables variables;

    GetIssueNotesQueryVariablesClosure(final GetIssueNotesQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ISSUEID, variables.id);
        // Checking defined tells an omitted cursor apart from one set to null; an undefined cursor
        // is left out, while a defined null value is still written.
        if (variables.afterCursor.defined) {
            writer.writeString("afterCursor", variables.afterCursor.value);
        }
    }
}
