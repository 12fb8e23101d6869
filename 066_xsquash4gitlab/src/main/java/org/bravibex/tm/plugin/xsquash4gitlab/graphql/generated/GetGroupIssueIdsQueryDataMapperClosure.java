/*
 * Adapts the Data mapper's groupFieldMapper to the ObjectReader interface, so a ResponseReader can
 * build the nested Group when it reads the group field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueIdsQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueIdsQuery.Group> {
      final GetGroupIssueIdsQuery.Data.Mapper mapper;

      GetGroupIssueIdsQueryDataMapperClosure(final GetGroupIssueIdsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
      }

      @Override
      public GetGroupIssueIdsQuery.Group read(ResponseReader reader) {
        // The mapper's groupFieldMapper must be set before read is called, since it is used
        // without a check.
        return mapper.groupFieldMapper.map(reader);
      }
    }
