/*
 * Writes the Community query's variables as GraphQL input fields. fullPath is always written.
 * Every other variable is written only when its defined flag is set; if the flag is false, the
 * variable is left out of the input entirely. List variables are handed to writer classes that
 * read the list back through this closure's variables field. Enum variables are sent as their raw
 * string values.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;

class GetProjectIssueCountCommunityQueryVariablesClosure implements InputFieldMarshaller {
    final GetProjectIssueCountCommunityQuery.Variables variables;

    GetProjectIssueCountCommunityQueryVariablesClosure(final GetProjectIssueCountCommunityQuery.Variables variables) {
      this.variables = variables;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // fullPath has no defined check and is sent as the custom ID type rather than as a plain
      // string.
      writer.writeCustom("fullPath", CustomType.ID, variables.fullPath);
      if(variables.authorUsername.defined) {
        writer.writeString("authorUsername", variables.authorUsername.value);
      }
      if(variables.assigneeId.defined) {
        writer.writeString("assigneeId", variables.assigneeId.value);
      }
      if(variables.assigneeUsernames.defined) {
        // Defined with a null value writes an explicit null list. Defined with a list passes a
        // writer that walks the list later, so ["a","b"] writes two strings. Not defined writes
        // nothing.
        writer.writeList("assigneeUsernames", variables.assigneeUsernames.value != null ? new CommunityAssigneeUsernamesWriter(this) : null);
      }
      if(variables.search.defined) {
        writer.writeString("search", variables.search.value);
      }
      if(variables.state.defined) {
        writer.writeString("state", variables.state.value != null ? variables.state.value.rawValue() : null);
      }
      if(variables.milestoneWildcardId.defined) {
        writer.writeString("milestoneWildcardId", variables.milestoneWildcardId.value != null ? variables.milestoneWildcardId.value.rawValue() : null);
      }
      if(variables.milestoneTitle.defined) {
        writer.writeList("milestoneTitle", variables.milestoneTitle.value != null ? new CommunityMilestoneTitlesWriter(this) : null);
      }
      if(variables.labelName.defined) {
        writer.writeList("labelName", variables.labelName.value != null ? new CommunityLabelNamesWriter(this) : null);
      }
      if(variables.not.defined) {
        // not and or are nested input objects written by their own marshallers. They follow the
        // same rule: null is written as null, and an undefined value is omitted.
        writer.writeObject("not", variables.not.value != null ? variables.not.value.marshaller() : null);
      }
      if(variables.or.defined) {
        writer.writeObject("or", variables.or.value != null ? variables.or.value.marshaller() : null);
      }
      if(variables.types.defined) {
        writer.writeList("types", variables.types.value != null ? new CommunityIssueTypesWriter(this) : null);
      }
    }
  }
