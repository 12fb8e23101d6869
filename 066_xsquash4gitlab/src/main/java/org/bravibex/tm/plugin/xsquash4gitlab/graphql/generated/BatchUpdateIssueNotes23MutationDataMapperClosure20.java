/*
 * Backs an ObjectReader with the m_19FieldMapper of the shared Data.Mapper. The suffix 20 pairs
 * with index 19.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure20
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_19> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure20(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Behaviour on absent or malformed input is whatever m_19FieldMapper does; nothing is caught
   * here.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
