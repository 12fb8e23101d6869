/*
 * Reads the group object at the root of the response by passing the object reader to the group
 * field mapper kept in the captured Data mapper. It returns that Group unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryDataMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Group> {
  final GetGroupFilteredBoardIssuesQuery.Data.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryDataMapperClosure(final GetGroupFilteredBoardIssuesQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Group read(ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
