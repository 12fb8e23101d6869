/*
 * Reads one issue node object by reaching through the list reader that created it to the issues
 * mapper's node field mapper, which builds the Node from the supplied reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NodeReader implements ResponseReader.ObjectReader<GetBoardListIssueIdsCommunityQuery.Node> {
    final GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2 nodesListReader;
    NodeReader(final GetBoardListIssueIdsCommunityQueryIssuesMapperClosure2 nodesListReader) {
      this.nodesListReader = nodesListReader;
    }

    @Override
    public GetBoardListIssueIdsCommunityQuery.Node read(ResponseReader reader) {
      return nodesListReader.issuesMapper.nodeFieldMapper.map(reader);
    }
  }
