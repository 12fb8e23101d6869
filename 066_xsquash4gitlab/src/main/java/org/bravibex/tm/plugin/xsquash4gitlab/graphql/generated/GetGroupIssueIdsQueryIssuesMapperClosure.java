/*
 * Adapts the Issues mapper's pageInfoFieldMapper to the ObjectReader interface, so a reader can
 * build the nested PageInfo object from the pageInfo field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsQueryIssuesMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsQuery.PageInfo> {
      final GetGroupIssueIdsQuery.Issues.Mapper mapper;

      GetGroupIssueIdsQueryIssuesMapperClosure(final GetGroupIssueIdsQuery.Issues.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override
      public GetGroupIssueIdsQuery.PageInfo read(ResponseReader reader) {
        // Uses pageInfoFieldMapper without a check, so it must be set on the mapper.
        return mapper.pageInfoFieldMapper.map(reader);
      }
    }
