/*
 * Exposes the Node mapper as an ObjectReader so a list node's nested issues object is parsed by
 * the mapper's issues field mapper; read returns that mapper's result for the given reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssueIdsQueryNodeMapperClosure
    implements ResponseReader.ObjectReader<GetProjectFilteredBoardIssueIdsQuery.Issues> {
  final GetProjectFilteredBoardIssueIdsQuery.Node.Mapper mapper;

  GetProjectFilteredBoardIssueIdsQueryNodeMapperClosure(final GetProjectFilteredBoardIssueIdsQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectFilteredBoardIssueIdsQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
