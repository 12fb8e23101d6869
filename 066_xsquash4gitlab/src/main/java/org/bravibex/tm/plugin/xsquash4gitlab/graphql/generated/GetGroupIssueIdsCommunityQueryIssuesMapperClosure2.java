/*
 * Parses the issues node list one element at a time; read is called per item and parses that item
 * as an object into a Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupIssueIdsCommunityQuery.Node> {
  final GetGroupIssueIdsCommunityQuery.Issues.Mapper mapper;

  GetGroupIssueIdsCommunityQueryIssuesMapperClosure2(final GetGroupIssueIdsCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueIdsCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // The inner ObjectReader forwards the object reader to nodeFieldMapper, so list and object
    // parsing share the one Issues mapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssueIdsCommunityQuery.Node>() {
      @Override
      public GetGroupIssueIdsCommunityQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
