/*
 * Adapts the issues mapper's page info field mapper to the object-reader callback, so the nested
 * page info object is built by that mapper from the reader passed to read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetBoardListIssueIdsCommunityQuery.PageInfo> {
    final GetBoardListIssueIdsCommunityQuery.Issues.Mapper mapper;
    GetBoardListIssueIdsCommunityQueryIssuesMapperClosure(final GetBoardListIssueIdsCommunityQuery.Issues.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetBoardListIssueIdsCommunityQuery.PageInfo read(ResponseReader reader) {
      return mapper.pageInfoFieldMapper.map(reader);
    }
  }
