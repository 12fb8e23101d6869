/*
 * Reads the nested assignees object of an issue node by delegating to the assigneesFieldMapper of
 * the node mapper held in mapper. The Assignees value that mapper builds is returned as it is.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure6 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Assignees> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure6(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Assignees read(ResponseReader reader) {
        return mapper.assigneesFieldMapper.map(reader);
      }
    }
