/*
 * Writes the GetProjectIssueCountQuery variables as GraphQL input fields. fullPath is always
 * written. Every other variable goes out only when its defined flag is set, so an unset variable
 * is absent from the input rather than sent as null. Compared with the Community closure, it also
 * writes weight, epicId, iterationWildcardId and iterationId. List variables are passed to writer
 * classes that read the list back through this closure's variables field. Enum variables are sent
 * as raw string values.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssueCountQueryVariablesClosure implements InputFieldMarshaller {
    final GetProjectIssueCountQuery.Variables variables;

    GetProjectIssueCountQueryVariablesClosure(final GetProjectIssueCountQuery.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // fullPath is unconditional and is sent as the custom ID type, not as a plain string.
      writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
      if(variables.authorUsername.defined) {
        writer.writeString("authorUsername", variables.authorUsername.value);
      }
      if(variables.assigneeId.defined) {
        writer.writeString("assigneeId", variables.assigneeId.value);
      }
      if(variables.assigneeUsernames.defined) {
        // A defined null sends an explicit null list. A defined list passes a writer that iterates
        // it during writing, so ["x","y"] writes two strings. An undefined variable writes no
        // field at all.
        writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new AssigneeUsernamesWriter(this) : null);
      }
      if(variables.search.defined) {
        writer.writeString("search", variables.search.value);
      }
      if(variables.weight.defined) {
        // weight is written as a plain string, as given.
        writer.writeString("weight", variables.weight.value);
      }
      if(variables.state.defined) {
        writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
      }
      if(variables.milestoneWildcardId.defined) {
        writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
      }
      if(variables.milestoneTitle.defined) {
        writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new MilestoneTitlesWriter(this) : null);
      }
      if(variables.labelName.defined) {
        writer.writeList("labelName", variables.labelName.value != null ? new LabelNamesWriter(this) : null);
      }
      if(variables.epicId.defined) {
        // epicId is written as a plain string, not as the custom ID type used for fullPath and
        // iterationId items.
        writer.writeString("epicId", variables.epicId.value);
      }
      if(variables.iterationWildcardId.defined) {
        writer.writeString("iterationWildcardId", variables.iterationWildcardId.value != null ? variables.iterationWildcardId.value.rawValue() : null);
      }
      if(variables.iterationId.defined) {
        // Each iterationId element is written by IterationIdsWriter as the custom ID type rather
        // than as a string.
        writer.writeList("iterationId", variables.iterationId.value != null ? new IterationIdsWriter(this) : null);
      }
      if(variables.not.defined) {
        // not and or are nested input objects that write themselves through their own marshallers.
        // A defined null becomes an explicit null object.
        writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
      }
      if(variables.or.defined) {
        writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
      }
      if(variables.types.defined) {
        writer.writeList("types", variables.types.value != null ? new IssueTypesWriter(this) : null);
      }
    }
  }
