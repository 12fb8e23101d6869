/*
 * Reads the group object nested in a query response by passing the reader to the group field
 * mapper held by the enclosing data mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupMembersQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupMembersQuery.Group> {
  final GetGroupMembersQuery.Data.Mapper outer;

  GetGroupMembersQueryDataMapperClosure(final GetGroupMembersQuery.Data.Mapper outer) {
    this.outer = outer;
  }

  @Override
  public GetGroupMembersQuery.Group read(ResponseReader reader) {
    return outer.groupFieldMapper.map(reader);
  }
}
