/*
 * Reads the issues connection nested in a project by passing the response reader on to the project
 * mapper's issues field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsQuery.Issues> {
   final GetProjectIssueIdsQuery.Project.Mapper mapper;

   GetProjectIssueIdsQueryProjectMapperClosure(final GetProjectIssueIdsQuery.Project.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public GetProjectIssueIdsQuery.Issues read(ResponseReader reader) {
      return this.mapper.issuesFieldMapper.map(reader);
   }
}
