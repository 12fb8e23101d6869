/*
 * Serializes the variables of a project-issues query into GraphQL input fields through an
 * InputFieldWriter. The path is always written as a custom ID. Every other field is written only
 * when its wrapper is marked defined, so unset inputs are left out while defined nulls are sent as
 * null. List fields go to numbered helper marshallers built with this instance, and nested filter
 * objects go to their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssuesCommunityQueryVariablesClosure implements InputFieldMarshaller {
  /**
   * The helper list marshallers reach these values through this instance, so they are read when
   * marshal runs.
   */
  final GetProjectIssuesCommunityQuery.Variables variables;

  GetProjectIssuesCommunityQueryVariablesClosure(final GetProjectIssuesCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // No defined check here, so fullPath is sent on every call, typed as a custom ID rather than a
    // plain string.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if (variables.assigneeUsernames.defined) {
      // A defined but null list is written as null instead of being skipped. Otherwise the helper,
      // given this closure, writes the items.
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new GetProjectIssuesCommunityQueryVariablesClosure1x1(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.state.defined) {
      // Enum values go out as their raw string form, and a defined null stays null.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if (variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new GetProjectIssuesCommunityQueryVariablesClosure1x2(this) : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetProjectIssuesCommunityQueryVariablesClosure1x3(this) : null);
    }
    if (variables.not.defined) {
      // Nested filter inputs supply their own marshaller, which writes their fields.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if (variables.pageSize.defined) {
      // Written as an integer, and left out entirely when not defined.
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetProjectIssuesCommunityQueryVariablesClosure1x4(this) : null);
    }
  }
}
