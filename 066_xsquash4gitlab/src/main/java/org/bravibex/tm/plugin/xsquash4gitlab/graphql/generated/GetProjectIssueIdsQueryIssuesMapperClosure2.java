/*
 * Reads the node list of an issues connection one item at a time. Each item is read as a nested
 * object, which the issues mapper's node field mapper converts.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssueIdsQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetProjectIssueIdsQuery.Node> {
   final GetProjectIssueIdsQuery.Issues.Mapper mapper;

   GetProjectIssueIdsQueryIssuesMapperClosure2(final GetProjectIssueIdsQuery.Issues.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public GetProjectIssueIdsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
      // The inner reader uses the mapper captured by this closure, so one closure instance serves
      // every item in the list.
      return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssueIdsQuery.Node>() {
         @Override
         public GetProjectIssueIdsQuery.Node read(ResponseReader reader) {
            return mapper.nodeFieldMapper.map(reader);
         }
      });
   }
}
