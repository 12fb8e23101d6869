/*
 * Reads each element of the Issues nodes list as a Node. The list reader calls read once per item,
 * readObject gives a reader for that item, and the anonymous ObjectReader hands it to
 * nodeFieldMapper on the Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetProjectIssuesCommunityQuery.Node> {
  final GetProjectIssuesCommunityQuery.Issues.Mapper mapper;

  GetProjectIssuesCommunityQueryIssuesMapperClosure2(final GetProjectIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node>() {
      @Override
      public GetProjectIssuesCommunityQuery.Node read(final ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
