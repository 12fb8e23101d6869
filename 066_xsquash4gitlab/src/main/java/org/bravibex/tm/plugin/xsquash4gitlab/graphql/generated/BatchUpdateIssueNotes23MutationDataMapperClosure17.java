/*
 * Wraps the m_16FieldMapper of the shared Data.Mapper for ResponseReader. The suffix 17 is offset
 * by one from field index 16.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure17
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_16> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure17(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * No conversion happens here; m_16FieldMapper alone decides what M_16 value is returned.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_16 read(ResponseReader reader) {
    return mapper.m_16FieldMapper.map(reader);
  }
}
