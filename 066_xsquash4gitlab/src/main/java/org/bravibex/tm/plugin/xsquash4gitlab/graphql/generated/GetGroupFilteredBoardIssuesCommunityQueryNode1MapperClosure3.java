/*
 * Reads the nested author object of an issue node. read hands the response reader to the node
 * mapper's authorFieldMapper and returns the Author it produces, with no parsing of its own.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure3 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Author> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure3(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Author read(ResponseReader reader) {
        return mapper.authorFieldMapper.map(reader);
      }
    }
