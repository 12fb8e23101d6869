/*
 * Bridges the Data mapper to Apollo's object reader interface: reading the group object forwards
 * the reader to the mapper's group field mapper and returns the Group it produces, so parsing
 * follows that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsCommunityQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsCommunityQuery.Group> {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Data.Mapper mapper;

   GetGroupFilteredBoardIssueIdsCommunityQueryDataMapperClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Data.Mapper mapper) {
      this.mapper = mapper;
   }

   public GetGroupFilteredBoardIssueIdsCommunityQuery.Group read(ResponseReader reader) {
      return mapper.groupFieldMapper.map(reader);
   }
}
