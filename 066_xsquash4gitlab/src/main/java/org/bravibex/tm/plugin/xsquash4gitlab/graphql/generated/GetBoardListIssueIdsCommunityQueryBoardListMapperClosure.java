/*
 * Adapts the board list mapper's issues field mapper to the object-reader callback, so reading the
 * nested issues object is handed entirely to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsCommunityQueryBoardListMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsCommunityQuery.Issues> {
    final GetBoardListIssueIdsCommunityQuery.BoardList.Mapper mapper;
    GetBoardListIssueIdsCommunityQueryBoardListMapperClosure(final GetBoardListIssueIdsCommunityQuery.BoardList.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetBoardListIssueIdsCommunityQuery.Issues read(ResponseReader reader) {
      // Returns whatever the field mapper builds from this reader, unchanged.
      return mapper.issuesFieldMapper.map(reader);
    }
  }
