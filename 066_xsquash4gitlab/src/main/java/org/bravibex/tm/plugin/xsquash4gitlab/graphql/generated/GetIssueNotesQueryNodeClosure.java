/*
 * Serializes one note node field by field in table order: type name, custom-typed id, url, body,
 * the nested permissions object and an optional discussion.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryNodeClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.Node node;

    GetIssueNotesQueryNodeClosure(final GetIssueNotesQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.Node.$responseFields[0], node.__typename);
        // The cast selects the custom scalar write for the id; index 1 of the table must be a
        // custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) GetIssueNotesQuery.Node.$responseFields[1], node.id);
        writer.writeString(GetIssueNotesQuery.Node.$responseFields[2], node.url);
        writer.writeString(GetIssueNotesQuery.Node.$responseFields[3], node.body);
        // userPermissions is dereferenced without a guard, so it must be non-null.
        writer.writeObject(GetIssueNotesQuery.Node.$responseFields[4], node.userPermissions.marshaller());
        // discussion may be absent and is then written as a null object.
        writer.writeObject(GetIssueNotesQuery.Node.$responseFields[5],
                node.discussion != null ? node.discussion.marshaller() : null);
    }
}
