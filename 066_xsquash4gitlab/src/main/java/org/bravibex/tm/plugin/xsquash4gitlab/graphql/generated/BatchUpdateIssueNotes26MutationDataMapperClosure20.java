/*
 * Exposes the held Data.Mapper's m_19FieldMapper as a ResponseReader.ObjectReader, serving the
 * m_19 slot, one below suffix 20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_19>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure20(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_19 read(ResponseReader reader) {
    // A null mapper fails here with NullPointerException, not at construction.
    return this.mapper.m_19FieldMapper.map(reader);
  }
}
