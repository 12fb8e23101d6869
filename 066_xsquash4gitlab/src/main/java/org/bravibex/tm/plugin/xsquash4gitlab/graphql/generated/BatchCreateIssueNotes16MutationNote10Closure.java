package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Note10 back in the response shape, field by field in the order of its $responseFields.
 */
class BatchCreateIssueNotes16MutationNote10Closure implements ResponseFieldMarshaller {

    final BatchCreateIssueNotes16Mutation.Note10 note10;

    BatchCreateIssueNotes16MutationNote10Closure(final BatchCreateIssueNotes16Mutation.Note10 note10) {
        this.note10 = note10;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BatchCreateIssueNotes16Mutation.Note10.$responseFields[0], note10.__typename);
        // The cast requires $responseFields[1] to be declared as a custom-type field, or this
        // throws ClassCastException. The id is then written through that custom type rather than
        // as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) BatchCreateIssueNotes16Mutation.Note10.$responseFields[1], note10.id);
        writer.writeString(BatchCreateIssueNotes16Mutation.Note10.$responseFields[2], note10.url);
    }
}
