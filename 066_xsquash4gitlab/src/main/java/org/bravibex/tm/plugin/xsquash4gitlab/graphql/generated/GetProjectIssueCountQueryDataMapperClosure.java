/*
 * Adapts the Data mapper's projectFieldMapper to the ResponseReader.ObjectReader interface.
 * Reading the project field passes the nested reader to that mapper, and the Project it builds is
 * returned unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueCountQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueCountQuery.Project> {
    final GetProjectIssueCountQuery.Data.Mapper mapper;

    GetProjectIssueCountQueryDataMapperClosure(final GetProjectIssueCountQuery.Data.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetProjectIssueCountQuery.Project read(ResponseReader reader) {
      return mapper.projectFieldMapper.map(reader);
    }
  }
