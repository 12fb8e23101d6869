/*
 * Lets a ResponseReader read the issues object nested in a GetProjectIssueCountQuery Project. It
 * delegates to the Project mapper's issuesFieldMapper and returns the Issues that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueCountQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueCountQuery.Issues> {
    final GetProjectIssueCountQuery.Project.Mapper mapper;

    GetProjectIssueCountQueryProjectMapperClosure(final GetProjectIssueCountQuery.Project.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetProjectIssueCountQuery.Issues read(ResponseReader reader) {
      return mapper.issuesFieldMapper.map(reader);
    }
  }
