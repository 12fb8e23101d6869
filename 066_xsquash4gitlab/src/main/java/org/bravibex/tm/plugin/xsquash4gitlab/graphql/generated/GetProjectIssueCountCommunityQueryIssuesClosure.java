/*
 * Writes a Community query Issues value into a ResponseWriter as two fields: its type name and its
 * count.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountCommunityQuery.Issues issues;

    GetProjectIssueCountCommunityQueryIssuesClosure(final GetProjectIssueCountCommunityQuery.Issues issues) {
      this.issues = issues;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // Each value is written under the $responseFields entry with the same index. Indexes 0 and 1
      // here must stay in step with that array's order, or a value lands under the wrong field.
      writer.writeString(GetProjectIssueCountCommunityQuery.Issues.$responseFields[0], issues.__typename);
      writer.writeInt(GetProjectIssueCountCommunityQuery.Issues.$responseFields[1], issues.count);
    }
  }
