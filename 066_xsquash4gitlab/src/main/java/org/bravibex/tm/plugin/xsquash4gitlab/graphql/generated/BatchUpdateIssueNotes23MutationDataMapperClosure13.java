/*
 * Bridges the m_12FieldMapper of the shared Data.Mapper to ResponseReader.ObjectReader. Suffix 13
 * reads field index 12, following the one-below rule of these closures.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure13
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_12> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure13(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The reader is forwarded as-is, so the M_12 result comes directly from m_12FieldMapper.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
