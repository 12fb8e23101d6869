/*
 * Reads the project object nested in the query's data by handing the response reader to the
 * project field mapper held by the enclosing data mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsQuery.Project> {
   final GetProjectIssueIdsQuery.Data.Mapper mapper;

   GetProjectIssueIdsQueryDataMapperClosure(final GetProjectIssueIdsQuery.Data.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public GetProjectIssueIdsQuery.Project read(ResponseReader reader) {
      return this.mapper.projectFieldMapper.map(reader);
   }
}
