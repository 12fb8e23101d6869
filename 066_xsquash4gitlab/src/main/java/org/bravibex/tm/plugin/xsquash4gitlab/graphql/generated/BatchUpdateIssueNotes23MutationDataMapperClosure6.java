/*
 * Wraps the m_5FieldMapper of the shared Data.Mapper as an ObjectReader. Suffix 6 reads index 5,
 * following the one-below rule.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure6
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_5> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure6(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Delegation only: m_5FieldMapper consumes the reader and its M_5 result or exception passes
   * through.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_5 read(ResponseReader reader) {
    return mapper.m_5FieldMapper.map(reader);
  }
}
