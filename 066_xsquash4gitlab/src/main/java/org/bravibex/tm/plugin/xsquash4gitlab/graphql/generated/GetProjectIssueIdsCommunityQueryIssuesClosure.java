/*
 * Writes an Issues object in field order: the typename string, pageInfo as a nested object, then
 * the nodes list, each keyed by the matching entry of Issues.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.Issues issues;

  GetProjectIssueIdsCommunityQueryIssuesClosure(final GetProjectIssueIdsCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssueIdsCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced with no null check, so it must be set here or a
    // NullPointerException results.
    writer.writeObject(GetProjectIssueIdsCommunityQuery.Issues.$responseFields[1],
        issues.pageInfo.marshaller());
    // The list writer is given this closure, through which it reaches issues.
    writer.writeList(GetProjectIssueIdsCommunityQuery.Issues.$responseFields[2], issues.nodes, new GetProjectIssueIdsCommunityQueryNodeListWriter(
        this));
  }
}
