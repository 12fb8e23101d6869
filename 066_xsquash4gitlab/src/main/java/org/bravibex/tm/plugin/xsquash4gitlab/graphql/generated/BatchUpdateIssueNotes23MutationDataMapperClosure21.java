/*
 * Exposes the m_20FieldMapper of the shared Data.Mapper to ResponseReader. Closure 21 reads index
 * 20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure21
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_20> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure21(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Forwards the same reader, so the position reached while reading is shared with
   * m_20FieldMapper.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
