/*
 * Feeds a ResponseReader to the m_9FieldMapper of the shared Data.Mapper. The suffix 10 is one
 * above the field index 9 it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure10
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_9> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure10(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns whatever m_9FieldMapper produces, including null, and lets its exceptions propagate; a
   * null mapper fails here.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
