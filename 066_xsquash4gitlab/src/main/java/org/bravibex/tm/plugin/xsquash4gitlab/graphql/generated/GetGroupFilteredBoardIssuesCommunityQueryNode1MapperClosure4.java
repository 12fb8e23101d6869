/*
 * Reads the nested updatedBy object of an issue node by passing the response reader to the
 * updatedByFieldMapper of the node mapper supplied to the constructor, then returning the
 * UpdatedBy that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure4 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure4(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.UpdatedBy read(ResponseReader reader) {
        return mapper.updatedByFieldMapper.map(reader);
      }
    }
