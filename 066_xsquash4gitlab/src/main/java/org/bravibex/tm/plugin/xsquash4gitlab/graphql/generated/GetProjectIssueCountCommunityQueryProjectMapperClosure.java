/*
 * Lets a ResponseReader read the issues object nested in a Community query Project. It delegates
 * to the Project mapper's issuesFieldMapper and returns whatever Issues that mapper builds from
 * the given reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueCountCommunityQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueCountCommunityQuery.Issues> {
    final GetProjectIssueCountCommunityQuery.Project.Mapper mapper;

    GetProjectIssueCountCommunityQueryProjectMapperClosure(final GetProjectIssueCountCommunityQuery.Project.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetProjectIssueCountCommunityQuery.Issues read(ResponseReader reader) {
      return mapper.issuesFieldMapper.map(reader);
    }
  }
