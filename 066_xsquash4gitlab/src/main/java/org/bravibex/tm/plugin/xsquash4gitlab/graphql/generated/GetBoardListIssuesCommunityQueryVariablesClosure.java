/*
 * Serialises the board-list-issues query variables into an Apollo InputFieldWriter. The board list
 * id is always written, and each other variable is written only when its wrapper is marked
 * defined. A variable that is defined but holds null is written as an explicit null. List values
 * go through separate marshaller objects that receive this closure, and the nested filter object
 * supplies its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssuesCommunityQueryVariablesClosure implements InputFieldMarshaller {

    /**
     * Shared state for marshal and for the list marshallers created with this closure.
     */
    final GetBoardListIssuesCommunityQuery.Variables variables;

    GetBoardListIssuesCommunityQueryVariablesClosure(final GetBoardListIssuesCommunityQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
                       // Written without a defined check, through the custom LISTID type mapping.
                       writer.writeCustom("boardListId", CustomType.LISTID, variables.boardListId);
                        // Checking defined rather than null keeps two cases apart: an unset
                        // variable is left out of the payload entirely, while a set-but-null one
                        // is sent as null.
                        if (variables.afterCursor.defined) {
                           writer.writeString("afterCursor", variables.afterCursor.value );
                           }
                        if (variables.pageSize.defined) {
                           writer.writeInt("pageSize", variables.pageSize.value );
                           }
                        if (variables.milestoneTitle.defined) {
                           writer.writeString("milestoneTitle", variables.milestoneTitle.value );
                           }
                        if (variables.milestoneWildcardId.defined) {
                           // The enum-like value is sent as its raw string; a null value stays
                           // null.
                           writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
                           }
                        if (variables.labelName.defined) {
                           // The list marshaller is given this closure rather than the list, and
                           // is built only when the value is non-null.
                           writer.writeList("labelName", variables.labelName.value != null ? new GetBoardListIssuesCommunityQueryVariablesClosure1x1(this) : null);
                           }
                        if (variables.assigneeUsername.defined) {
                           writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new GetBoardListIssuesCommunityQueryVariablesClosure1x2(this) : null);
                           }
                        if (variables.not.defined) {
                           // The nested object serialises itself through the marshaller that the
                           // value supplies.
                           writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
                           }
                        if (variables.authorUsername.defined) {
                           writer.writeString("authorUsername", variables.authorUsername.value );
                           }
                        if (variables.search.defined) {
                           writer.writeString("search", variables.search.value );
                           }
                        if (variables.types.defined) {
                           writer.writeList("types", variables.types.value != null ? new GetBoardListIssuesCommunityQueryVariablesClosure1x3(this) : null);
                           }
                        }
}
