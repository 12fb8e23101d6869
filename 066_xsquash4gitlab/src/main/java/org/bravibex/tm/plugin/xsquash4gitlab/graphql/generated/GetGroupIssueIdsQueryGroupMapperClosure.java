/*
 * Adapts the Group mapper's issuesFieldMapper to the ObjectReader interface, so the nested Issues
 * object is built when a reader reaches the issues field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsQuery.Issues> {
      final GetGroupIssueIdsQuery.Group.Mapper mapper;

      GetGroupIssueIdsQueryGroupMapperClosure(final GetGroupIssueIdsQuery.Group.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override
      public GetGroupIssueIdsQuery.Issues read(ResponseReader reader) {
        // Depends on issuesFieldMapper being non-null on the mapper passed in.
        return mapper.issuesFieldMapper.map(reader);
      }
    }
