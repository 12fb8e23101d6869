/*
 * Wraps the m_21FieldMapper of the shared Data.Mapper as a ResponseReader.ObjectReader. Suffix 22
 * corresponds to index 21.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure22
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_21> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure22(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns the M_21 built by m_21FieldMapper; any exception it raises reaches the caller
   * directly.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_21 read(ResponseReader reader) {
    return mapper.m_21FieldMapper.map(reader);
  }
}
