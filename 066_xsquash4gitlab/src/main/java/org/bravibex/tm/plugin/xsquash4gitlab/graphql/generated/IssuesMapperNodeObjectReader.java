/*
 * Wraps the field mapper held by the closure's mapper as an ObjectReader, so each object read from
 * a response list becomes a GetGroupIssuesCommunityQuery.Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssuesMapperNodeObjectReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node> {
        final GetGroupIssuesCommunityQueryIssuesMapperClosure2 listReader;
        IssuesMapperNodeObjectReader(GetGroupIssuesCommunityQueryIssuesMapperClosure2 listReader) {
          this.listReader = listReader;
        }
        public GetGroupIssuesCommunityQuery.Node read(ResponseReader reader) {
          // All parsing is left to nodeFieldMapper, reached through the closure's mapper on every
          // call, and whatever it returns, null included, is passed back unchanged.
          GetGroupIssuesCommunityQuery.Node result = listReader.mapper.nodeFieldMapper.map(reader);
          return result;
        }
      }
