/*
 * Serializes the variables of the group-issues GraphQL query into an Apollo InputFieldWriter.
 * marshal reads the Variables held by this instance and writes each one under its GraphQL name.
 * Scalars are written directly, enum values as raw strings, lists through separate list-writer
 * classes that are handed this instance, and nested input objects through their own marshallers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

// Writes the query variables; optional ones only when they are defined.
class GetGroupIssuesQueryVariablesClosure implements InputFieldMarshaller {
  /**
   * Set once in the constructor and read on every marshal call, including by the list writers,
   * which get this instance rather than the lists themselves.
   */
  final GetGroupIssuesQuery.Variables variables;

  GetGroupIssuesQueryVariablesClosure(final GetGroupIssuesQuery.Variables variables) {
    this.variables = variables;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // fullPath has no defined check, so it is always written, as the custom ID scalar rather than
    // a plain string.
    writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
    if (variables.authorUsername.defined) {
      writer.writeString("authorUsername", variables.authorUsername.value);
    }
    if (variables.assigneeId.defined) {
      writer.writeString("assigneeId", variables.assigneeId.value);
    }
    if (variables.assigneeUsernames.defined) {
      // A defined variable with a null value writes an explicit null, while an undefined one
      // writes nothing; the list writer is built only for a non-null list.
      writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new GetGroupIssuesQueryVariablesClosure1x1(this) : null);
    }
    if (variables.search.defined) {
      writer.writeString("search", variables.search.value);
    }
    if (variables.weight.defined) {
      writer.writeString("weight", variables.weight.value);
    }
    if (variables.state.defined) {
      // Enum values go out as their rawValue string, and a null enum becomes an explicit null.
      writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
    }
    if (variables.milestoneWildcardId.defined) {
      writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
    }
    if (variables.milestoneTitle.defined) {
      writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new GetGroupIssuesQueryVariablesClosure1x2(this) : null);
    }
    if (variables.labelName.defined) {
      writer.writeList("labelName", variables.labelName.value != null ? new GetGroupIssuesQueryVariablesClosure1x3(this) : null);
    }
    if (variables.epicId.defined) {
      writer.writeString("epicId", variables.epicId.value);
    }
    if (variables.iterationWildcardId.defined) {
      writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
    }
    if (variables.iterationId.defined) {
      writer.writeList("iterationId", variables.iterationId.value != null ? new GetGroupIssuesQueryVariablesClosure1x4(this) : null);
    }
    if (variables.types.defined) {
      writer.writeList("types", variables.types.value != null ? new GetGroupIssuesQueryVariablesClosure1x5(this) : null);
    }
    if (variables.not.defined) {
      // Nested input objects serialize themselves through their own marshaller.
      writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
    }
    if (variables.or.defined) {
      writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
    }
    if (variables.after.defined) {
      writer.writeString("after", variables.after.value);
    }
    if (variables.pageSize.defined) {
      // pageSize is the only variable written as an integer.
      writer.writeInt("pageSize", variables.pageSize.value);
    }
  }
}
