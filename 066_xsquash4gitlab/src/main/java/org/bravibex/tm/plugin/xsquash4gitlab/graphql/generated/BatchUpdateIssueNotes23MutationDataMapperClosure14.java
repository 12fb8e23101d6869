/*
 * Turns the m_13FieldMapper of the shared Data.Mapper into an ObjectReader for M_13. Suffix 14
 * corresponds to index 13.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure14
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_13> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure14(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Holds no state besides the mapper, so each call reads afresh through m_13FieldMapper.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
