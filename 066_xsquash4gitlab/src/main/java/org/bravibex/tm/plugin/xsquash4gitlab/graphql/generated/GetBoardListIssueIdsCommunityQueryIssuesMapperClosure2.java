/*
 * Reads each element of an issues connection's nodes list. Every list item is read as an object
 * through a NodeReader, which uses this closure's issues mapper to build the Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetBoardListIssueIdsCommunityQuery.Node> {
    final GetBoardListIssueIdsCommunityQuery.Issues.Mapper issuesMapper;
    GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2(final GetBoardListIssueIdsCommunityQuery.Issues.Mapper issuesMapper) {
      this.issuesMapper = issuesMapper;
    }

    @Override
    public GetBoardListIssueIdsCommunityQuery.Node read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new NodeReader(GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2.this));
    }
  }
