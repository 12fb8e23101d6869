/*
 * Adapts the Data mapper's group field mapper into an object reader, so parsing the response's
 * group object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupBoardsQuery.Group> {
  final GetGroupBoardsQuery.Data.Mapper mapper;

  GetGroupBoardsQueryDataMapperClosure(final GetGroupBoardsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardsQuery.Group read(ResponseReader reader) {
    // Passes the same reader on, so the group mapper reads the nested object's fields directly.
    return mapper.groupFieldMapper.map(reader);
  }
}
