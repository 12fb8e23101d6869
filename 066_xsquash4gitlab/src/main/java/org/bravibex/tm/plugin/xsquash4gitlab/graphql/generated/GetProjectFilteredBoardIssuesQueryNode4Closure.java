/*
 * Writes a Node4 value to a response writer in $responseFields order: __typename, then id as a
 * custom scalar, then body as a string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNode4Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Node4 node4;

    GetProjectFilteredBoardIssuesQueryNode4Closure(final GetProjectFilteredBoardIssuesQuery.Node4 node4) {
        this.node4 = node4;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node4.$responseFields[0], node4.__typename);
        // The descriptor at index 1 is cast to CustomTypeField because writeCustom accepts only
        // that type. The cast fails if that entry is another kind of field.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node4.$responseFields[1], node4.id);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node4.$responseFields[2], node4.body);
    }
}
