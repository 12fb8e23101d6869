/*
 * Turns the arguments of a group-issues query into GraphQL input fields for an Apollo
 * InputFieldWriter. The closure keeps the Variables object, and marshal writes fullPath every
 * time. Each other argument is written only when its defined flag is set, so a defined argument
 * whose value is null is sent as an explicit null. List arguments go through separate list-writer
 * objects, and the not and or filters go through their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetGroupIssuesCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Variables variables;

  GetGroupIssuesCommunityQueryVariablesClosure(final GetGroupIssuesCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath has no defined check, so it is written on every call, as the ID custom scalar.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // The defined flag decides whether the argument appears at all; the value check inside each
    // branch decides whether it is sent as null.
    if(variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if(variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if(variables.assigneeUsernames.defined) {
      // The list writer is given this closure so it can read the variables when the writer
      // consumes the list.
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new GetGroupIssuesCommunityQueryVariablesClosure1x1(this) : null);
    }
    if(variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if(variables.state.defined) {
      // Enum arguments are sent by their rawValue string, not by their Java name.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if(variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if(variables.milestoneTitle.defined) {
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new GetGroupIssuesCommunityQueryVariablesClosure1x2(this) : null);
    }
    if(variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupIssuesCommunityQueryVariablesClosure1x3(this) : null);
    }
    if(variables.not.defined) {
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if(variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if(variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if(variables.pageSize.defined) {
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if(variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new InputFieldWriter.ListWriter() {
        @Override
        public void write(
            InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          // Items are written in iteration order, and a null item is written as null.
          for (IssueType $item : variables.types.value) {
            listItemWriter.writeString($item != null ? $item.rawValue() : null);
          }
        }
      } : null);
    }
  }
}
