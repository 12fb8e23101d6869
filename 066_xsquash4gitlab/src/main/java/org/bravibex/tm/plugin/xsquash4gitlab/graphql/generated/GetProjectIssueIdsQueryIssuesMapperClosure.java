/*
 * Reads the page info object nested in an issues connection by passing the response reader to the
 * issues mapper's page-info field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetProjectIssueIdsQuery.PageInfo> {
   final GetProjectIssueIdsQuery.Issues.Mapper mapper;

   GetProjectIssueIdsQueryIssuesMapperClosure(final GetProjectIssueIdsQuery.Issues.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public GetProjectIssueIdsQuery.PageInfo read(ResponseReader reader) {
      return this.mapper.pageInfoFieldMapper.map(reader);
   }
}
