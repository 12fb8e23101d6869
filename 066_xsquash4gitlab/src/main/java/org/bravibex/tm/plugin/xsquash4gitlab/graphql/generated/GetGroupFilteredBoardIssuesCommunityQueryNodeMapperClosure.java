/*
 * Reads the nested issues object of a list node by calling the issuesFieldMapper of the node
 * mapper passed to the constructor. This lets the response reader use that field mapper as an
 * object reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Issues> {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node.Mapper mapper;

    GetGroupFilteredBoardIssuesCommunityQueryNodeMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssuesCommunityQuery.Issues read(ResponseReader reader) {
      return mapper.issuesFieldMapper.map(reader);
    }
  }
