/*
 * Adapts the data mapper to an object reader for the group field of a query response. Each read
 * passes the response reader directly to the mapper's group field mapper and returns the group it
 * builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIterationsQueryDataMapperClosure
  implements ResponseReader.ObjectReader<GetGroupIterationsQuery.Group> {
  final GetGroupIterationsQuery.Data.Mapper mapper;
  
  GetGroupIterationsQueryDataMapperClosure(final GetGroupIterationsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }
  
  @Override
  public GetGroupIterationsQuery.Group read(ResponseReader reader) {
    return 
      this.mapper.groupFieldMapper.map(reader);
  }
}
