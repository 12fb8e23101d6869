/*
 * Reads one element of the issues nodes list by opening the list item as an object and handing it
 * to the Issues mapper's nodeFieldMapper, which builds the Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupIssueIdsQuery.Node> {
      final GetGroupIssueIdsQuery.Issues.Mapper mapper;

      GetGroupIssueIdsQueryIssuesMapperClosure2(final GetGroupIssueIdsQuery.Issues.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override
      public GetGroupIssueIdsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
        // readObject hands the inner reader a ResponseReader for the item's object, and
        // nodeFieldMapper turns that into a Node; the inner class reaches mapper through the
        // enclosing instance's field.
        return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssueIdsQuery.Node>() {
          @Override
          public GetGroupIssueIdsQuery.Node read(ResponseReader reader) {
            return mapper.nodeFieldMapper.map(reader);
          }
        });
      }
    }
