/*
 * Bridges the data mapper's board list field mapper to the object-reader callback, so the nested
 * board list object is built by that mapper from the supplied reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsCommunityQuery.BoardList> {
    final GetBoardListIssueIdsCommunityQuery.Data.Mapper mapper;
    GetBoardListIssueIdsCommunityQueryDataMapperClosure(final GetBoardListIssueIdsCommunityQuery.Data.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetBoardListIssueIdsCommunityQuery.BoardList read(ResponseReader reader) {
      return mapper.boardListFieldMapper.map(reader);
    }
  }
