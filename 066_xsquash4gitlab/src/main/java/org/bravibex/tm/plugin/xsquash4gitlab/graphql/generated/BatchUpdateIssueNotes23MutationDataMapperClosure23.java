/*
 * Adapts the m_22FieldMapper of the shared Data.Mapper for ResponseReader. The suffix 23 reads
 * index 22, the last field in Data.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure23
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_22> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure23(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Delegates with the given reader; the M_22 result comes solely from m_22FieldMapper.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_22 read(ResponseReader reader) {
    return mapper.m_22FieldMapper.map(reader);
  }
}
