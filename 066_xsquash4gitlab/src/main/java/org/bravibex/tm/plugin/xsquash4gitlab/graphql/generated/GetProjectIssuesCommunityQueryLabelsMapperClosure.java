/*
 * Reads each element of a labels list as a Node1. readObject opens a reader on the current item,
 * and the anonymous ObjectReader passes it to node1FieldMapper from the Labels mapper, so field
 * parsing stays in that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryLabelsMapperClosure implements ResponseReader.ListReader<GetProjectIssuesCommunityQuery.Node1> {
  final GetProjectIssuesCommunityQuery.Labels.Mapper mapper;

  GetProjectIssuesCommunityQueryLabelsMapperClosure(final GetProjectIssuesCommunityQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Node1 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node1>() {
      @Override
      public GetProjectIssuesCommunityQuery.Node1 read(final ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
