package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Group back in the response shape, field by field in the order of its $responseFields.
 */
class GetGroupLabelsQueryGroupClosure implements ResponseFieldMarshaller {

    final GetGroupLabelsQuery.Group group;

    GetGroupLabelsQueryGroupClosure(final GetGroupLabelsQuery.Group group) {
        this.group = group;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupLabelsQuery.Group.$responseFields[0], group.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField. Entry 1 must be such a
        // field, or this throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetGroupLabelsQuery.Group.$responseFields[1], group.id);
        // Labels may be absent, so null is passed on instead of calling marshaller() on it.
        writer.writeObject(GetGroupLabelsQuery.Group.$responseFields[2], group.labels != null ? group.labels.marshaller() : null);
    }
}
