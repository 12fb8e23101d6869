/*
 * Wraps a Data.Mapper as an ObjectReader for the m_10 slot; reading is fully delegated to that
 * mapper's m_10FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_10>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure11(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_10 read(ResponseReader reader) {
    // Whatever the field mapper returns, including null, goes straight back to the caller.
    return this.mapper.m_10FieldMapper.map(reader);
  }
}
