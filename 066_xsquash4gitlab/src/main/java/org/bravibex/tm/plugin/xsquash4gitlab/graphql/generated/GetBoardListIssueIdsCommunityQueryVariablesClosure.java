/*
 * Serializes the query's variables into the request. boardListId is always written, as a custom
 * LISTID value. Every other variable is written only when it is marked defined, so undefined
 * variables are left out of the request rather than sent as null. List variables go through
 * dedicated list writers that read their values back from this marshaller's variables field. The
 * not variable is written through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetBoardListIssueIdsCommunityQueryVariablesClosure implements InputFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.Variables variables;
    GetBoardListIssueIdsCommunityQueryVariablesClosure(final GetBoardListIssueIdsCommunityQuery.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      writer.writeCustom("boardListId", CustomType.LISTID, variables.boardListId);
      // A defined variable whose value is null is still written, as an explicit null, which is
      // different from leaving it out.
      if (variables.iids.defined) {
        writer.writeList("iids", variables.iids.value != null ? new IidsListWriter(GetBoardListIssueIdsCommunityQueryVariablesClosure.this) : null);
      }
      if (variables.afterCursor.defined) {
        writer.writeString("afterCursor", variables.afterCursor.value);
      }
      if (variables.pageSize.defined) {
        writer.writeInt("pageSize", variables.pageSize.value);
      }
      if (variables.milestoneTitle.defined) {
        writer.writeString("milestoneTitle", variables.milestoneTitle.value);
      }
      if (variables.milestoneWildcardId.defined) {
        // The wildcard enum is sent as its raw string value.
        writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
      }
      if (variables.labelName.defined) {
        writer.writeList("labelName", variables.labelName.value != null ? new LabelNameListWriter(GetBoardListIssueIdsCommunityQueryVariablesClosure.this) : null);
      }
      if (variables.assigneeUsername.defined) {
        writer.writeList("assigneeUsername", variables.assigneeUsername.value != null ? new AssigneeUsernameListWriter(GetBoardListIssueIdsCommunityQueryVariablesClosure.this) : null);
      }
      if (variables.not.defined) {
        // The not filter is a nested input object with its own marshaller.
        writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
      }
      if (variables.authorUsername.defined) {
        writer.writeString("authorUsername", variables.authorUsername.value);
      }
      if (variables.search.defined) {
        writer.writeString("search", variables.search.value);
      }
      if (variables.types.defined) {
        // TypesListWriter writes each type as its issue type raw value.
        writer.writeList("types", variables.types.value != null ? new TypesListWriter(GetBoardListIssueIdsCommunityQueryVariablesClosure.this) : null);
      }
    }
  }
