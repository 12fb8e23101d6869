/*
 * Adapts the Data mapper's projectFieldMapper to the ResponseReader.ObjectReader interface. When
 * the project field is read, the nested object's reader is passed to that mapper, and the Project
 * it builds is returned unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueCountCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueCountCommunityQuery.Project> {
    final GetProjectIssueCountCommunityQuery.Data.Mapper mapper;

    GetProjectIssueCountCommunityQueryDataMapperClosure(final GetProjectIssueCountCommunityQuery.Data.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetProjectIssueCountCommunityQuery.Project read(ResponseReader reader) {
      return mapper.projectFieldMapper.map(reader);
    }
  }
