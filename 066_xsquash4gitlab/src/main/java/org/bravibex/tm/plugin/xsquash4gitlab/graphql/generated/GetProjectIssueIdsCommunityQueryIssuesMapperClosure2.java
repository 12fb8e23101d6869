/*
 * Reads each item of the issues nodes list as an object, through a node reader built around this
 * closure, which holds the Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetProjectIssueIdsCommunityQuery.Node> {
  final GetProjectIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetProjectIssueIdsCommunityQueryIssuesMapperClosure2(final GetProjectIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssueIdsCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // A new node reader is made for every item and is passed this closure, giving it access to the
    // mapper field.
    return listItemReader.readObject(new GetProjectIssueIdsCommunityQueryNodeReader(this));
  }
}
