/*
 * Reads the nested design collection object of an issue node by delegating to the
 * designCollectionFieldMapper of the node mapper it was built with. All parsing stays in that
 * field mapper; this class only fits it to the object-reader interface.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.DesignCollection read(ResponseReader reader) {
        return mapper.designCollectionFieldMapper.map(reader);
      }
    }
