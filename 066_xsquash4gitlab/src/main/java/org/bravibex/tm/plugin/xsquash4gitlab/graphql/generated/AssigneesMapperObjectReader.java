/*
 * Wraps the field mapper held by the closure's mapper as an ObjectReader, so each object read from
 * a response list becomes a GetGroupIssuesCommunityQuery.Node2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class AssigneesMapperObjectReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node2> {
        final GetGroupIssuesCommunityQueryAssigneesMapperClosure listReader;
        AssigneesMapperObjectReader(GetGroupIssuesCommunityQueryAssigneesMapperClosure listReader) {
          this.listReader = listReader;
        }
        public GetGroupIssuesCommunityQuery.Node2 read(ResponseReader reader) {
          // All parsing is left to node2FieldMapper, reached through the closure's mapper on every
          // call, and whatever it returns, null included, is passed back unchanged.
          GetGroupIssuesCommunityQuery.Node2 result = listReader.mapper.node2FieldMapper.map(reader);
          return result;
        }
      }
