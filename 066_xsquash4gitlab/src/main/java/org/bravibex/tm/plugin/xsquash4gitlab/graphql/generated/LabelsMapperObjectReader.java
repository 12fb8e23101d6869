/*
 * Wraps the field mapper held by the closure's mapper as an ObjectReader, so each object read from
 * a response list becomes a GetGroupIssuesCommunityQuery.Node1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelsMapperObjectReader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node1> {
        final GetGroupIssuesCommunityQueryLabelsMapperClosure listReader;
        LabelsMapperObjectReader(GetGroupIssuesCommunityQueryLabelsMapperClosure listReader) {
          this.listReader = listReader;
        }
        public GetGroupIssuesCommunityQuery.Node1 read(ResponseReader reader) {
          // All parsing is left to node1FieldMapper, reached through the closure's mapper on every
          // call, and whatever it returns, null included, is passed back unchanged.
          GetGroupIssuesCommunityQuery.Node1 result = listReader.mapper.node1FieldMapper.map(reader);
          return result;
        }
      }
