/*
 * Adapts the m_1FieldMapper of the shared Data.Mapper to ObjectReader. The suffix 2 is one above
 * the index 1 it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure2
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_1> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure2(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Hands the reader to m_1FieldMapper and returns its M_1 result, including null, unchanged.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
