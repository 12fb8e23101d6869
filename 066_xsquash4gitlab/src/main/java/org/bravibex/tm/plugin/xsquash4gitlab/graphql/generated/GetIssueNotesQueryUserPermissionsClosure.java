/*
 * Serializes a note's permissions as its type name and the adminNote boolean, each keyed by its
 * position in the response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryUserPermissionsClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.UserPermissions userPermissions;

    GetIssueNotesQueryUserPermissionsClosure(final GetIssueNotesQuery.UserPermissions userPermissions) {
        this.userPermissions = userPermissions;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.UserPermissions.$responseFields[0], userPermissions.__typename);
        // Index 0 is the type name and index 1 is adminNote; the writes must follow the table's
        // order.
        writer.writeBoolean(GetIssueNotesQuery.UserPermissions.$responseFields[1], userPermissions.adminNote);
    }
}
