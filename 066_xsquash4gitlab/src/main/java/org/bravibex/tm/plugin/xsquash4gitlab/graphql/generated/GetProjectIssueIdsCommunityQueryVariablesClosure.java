/*
 * Writes the query's input variables to the input writer by name. fullPath is written on every
 * call, as an ID custom scalar; every other variable carries a defined flag and is written only
 * when that flag is set, so unset variables are left out of the request. A defined variable whose
 * value is null is still written, as an explicit null. List variables go to small list-writer
 * classes, which are given this closure and read their values back from its variables field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssueIdsCommunityQueryVariablesClosure implements InputFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.Variables variables;

  GetProjectIssueIdsCommunityQueryVariablesClosure(final GetProjectIssueIdsCommunityQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    // For example, iids set with a null value writes iids as null, while iids never set writes
    // nothing.
    if (variables.iids.defined) {
      writer.writeList("iids", variables.iids.value != null ? new GetProjectIssueIdsCommunityQueryIidsListWriter(this) : null);
    }
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if (variables.assigneeUsernames.defined) {
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new AssigneeUsernamesListWriter(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.state.defined) {
      // Enum-like values are sent as the string from rawValue(), with null kept as null.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if (variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new MilestoneTitleListWriter(this) : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetProjectIssueIdsCommunityQueryLabelNameListWriter(this) : null);
    }
    if (variables.not.defined) {
      // Nested input objects write their own fields through the marshaller each one supplies.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if (variables.pageSize.defined) {
      writer.writeInt("pageSize", variables.pageSize.value);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetProjectIssueIdsCommunityQueryTypesListWriter(this) : null);
    }
  }
}
