/*
 * Adapts the m_14FieldMapper of the shared Data.Mapper to ObjectReader. This closure is numbered
 * 15 but reads index 14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure15
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_14> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure15(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Delegation only: the returned M_14, or any exception, comes from m_14FieldMapper unchanged.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
