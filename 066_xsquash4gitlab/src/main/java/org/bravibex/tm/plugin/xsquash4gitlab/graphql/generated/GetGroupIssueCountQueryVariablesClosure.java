/*
 * Writes the query variables as GraphQL input fields for the request. fullPath is always written,
 * as the custom ID type; every other variable is written only when its defined flag is set, so an
 * unset variable is left out entirely while one set to null is sent as an explicit null. Enum
 * variables are sent as their raw string values. List variables are streamed by small ListWriter
 * classes that read back through this object's variables field, and the nested not and or filters
 * supply their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssueCountQueryVariablesClosure implements InputFieldMarshaller {

    /**
     * Shared with the list writers, which read their lists from it only when the input writer
     * calls them.
     */
    final GetGroupIssueCountQuery.Variables variables;

    GetGroupIssueCountQueryVariablesClosure(final GetGroupIssueCountQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
        if (variables.authorUsername.defined) {
            writer.writeString("authorUsername", variables.authorUsername.value);
        }
        if (variables.assigneeId.defined) {
            writer.writeString("assigneeId", variables.assigneeId.value);
        }
        if (variables.assigneeUsernames.defined) {
            // A list writer is built only for a non-null value; a defined but null list is sent as
            // null.
            writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new VariablesAssigneeUsernamesWriter(this) : null);
        }
        if (variables.search.defined) {
            writer.writeString("search", variables.search.value);
        }
        if (variables.weight.defined) {
            writer.writeString("weight", variables.weight.value);
        }
        if (variables.state.defined) {
            // Enums are sent as their rawValue string, and a null enum passes through as null.
            writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
        }
        if (variables.milestoneWildcardId.defined) {
            writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
        }
        if (variables.milestoneTitle.defined) {
            writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new VariablesMilestoneTitleWriter(this) : null);
        }
        if (variables.labelName.defined) {
            writer.writeList("labelName", variables.labelName.value != null ? new VariablesLabelNameWriter(this) : null);
        }
        if (variables.epicId.defined) {
            writer.writeString("epicId", variables.epicId.value);
        }
        if (variables.iterationWildcardId.defined) {
            writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
        }
        if (variables.iterationId.defined) {
            writer.writeList("iterationId", variables.iterationId.value != null ? new VariablesIterationIdWriter(this) : null);
        }
        if (variables.types.defined) {
            writer.writeList("types", variables.types.value != null ? new VariablesTypesWriter(this) : null);
        }
        if (variables.not.defined) {
            // not and or are nested input objects written through their own marshallers.
            writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
        }
        if (variables.or.defined) {
            writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
        }
    }
}
