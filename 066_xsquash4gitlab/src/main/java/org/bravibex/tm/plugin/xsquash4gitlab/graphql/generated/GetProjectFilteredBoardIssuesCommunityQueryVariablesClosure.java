/*
 * Writes the query's input variables through an Apollo InputFieldWriter. fullPath and boardId are
 * always written, as custom scalars. Each other variable is an optional wrapper and is written
 * only when its defined flag is set. The three list variables are written through list writers
 * that take this closure and read their values back out of variables, and the not and or filters
 * supply their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure implements InputFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Variables variables;

    GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Both required variables go out as custom scalar types rather than plain strings, so the
        // writer applies the adapters registered for ID and BOARDID.
        writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
        writer.writeCustom("boardId", CustomType.BOARDID, variables.boardId);
        // A variable that is defined but holds null is still sent, as an explicit null, while an
        // undefined one is left out of the input entirely. For example, milestoneTitle defined
        // with a null value sends a null instead of nothing.
        if (variables.milestoneTitle.defined) {
            writer.writeString("milestoneTitle", variables.milestoneTitle.value);
        }
        if (variables.milestoneWildcardId.defined) {
            // The wildcard enum is sent as its rawValue string.
            writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
        }
        if (variables.labelName.defined) {
            // The list writer is created only for a non-null list, so it can iterate
            // labelName.value without a null check.
            writer.writeList("labelName", variables.labelName.value != null ? new GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x1(this) : null);
        }
        if (variables.assigneeUsername.defined) {
            writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x2(this) : null);
        }
        if (variables.not.defined) {
            writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
        }
        if (variables.or.defined) {
            writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
        }
        if (variables.authorUsername.defined) {
            writer.writeString("authorUsername", variables.authorUsername.value);
        }
        if (variables.search.defined) {
            writer.writeString("search", variables.search.value);
        }
        if (variables.types.defined) {
            writer.writeList("types", variables.types.value != null ? new GetProjectFilteredBoardIssuesCommunityQueryVariablesClosure1x3(this) : null);
        }
    }
}
