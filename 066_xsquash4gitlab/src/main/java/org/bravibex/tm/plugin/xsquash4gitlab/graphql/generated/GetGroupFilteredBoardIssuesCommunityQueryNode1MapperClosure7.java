/*
 * Reads the nested notes object of an issue node. read forwards the response reader to the node
 * mapper's notesFieldMapper and returns the Notes it produces, so this class does no parsing
 * itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure7 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Notes> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure7(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Notes read(ResponseReader reader) {
        return mapper.notesFieldMapper.map(reader);
      }
    }
