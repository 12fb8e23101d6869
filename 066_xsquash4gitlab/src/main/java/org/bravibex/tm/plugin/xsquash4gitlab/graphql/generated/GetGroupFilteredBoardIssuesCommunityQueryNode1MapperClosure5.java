/*
 * Reads the nested labels object of an issue node. The work is delegated to the node mapper's
 * labelsFieldMapper, and its Labels result is returned unchanged to the response reader that
 * called read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure5 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Labels> {
      final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper;

      GetGroupFilteredBoardIssuesCommunityQueryNode1MapperClosure5(final GetGroupFilteredBoardIssuesCommunityQuery.Node1.Mapper mapper) {
          this.mapper = mapper;
      }

      @Override
      public GetGroupFilteredBoardIssuesCommunityQuery.Labels read(ResponseReader reader) {
        return mapper.labelsFieldMapper.map(reader);
      }
    }
