/*
 * Writes a Project back to a response writer: its type name, then its id as a custom scalar, then
 * its group through the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectEpicsQueryProjectClosure implements ResponseFieldMarshaller {
    final GetProjectEpicsQuery.Project project;

    GetProjectEpicsQueryProjectClosure(final GetProjectEpicsQuery.Project project) {
        this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectEpicsQuery.Project.$responseFields[0], project.__typename);
        // writeCustom needs a CustomTypeField, so the descriptor at index 1 is cast and must be of
        // that type, or a ClassCastException follows.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectEpicsQuery.Project.$responseFields[1], project.id);
        // A project without a group writes null for the field instead of dereferencing the missing
        // group.
        writer.writeObject(
                GetProjectEpicsQuery.Project.$responseFields[2],
                project.group != null ? project.group.marshaller() : null);
    }
}
