/*
 * Fits the node mapper's milestoneFieldMapper to the object-reader interface. The response reader
 * calls read with the nested milestone object and gets back whatever that field mapper builds from
 * it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure2 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Milestone> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure2(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Milestone read(ResponseReader reader) {
        return mapper.milestoneFieldMapper.map(reader);
      }
    }
