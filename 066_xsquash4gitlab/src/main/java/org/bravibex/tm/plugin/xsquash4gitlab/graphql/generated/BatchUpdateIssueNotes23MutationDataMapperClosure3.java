/*
 * Lets ResponseReader read through the m_2FieldMapper of the shared Data.Mapper. Suffix 3 maps to
 * field index 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure3
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_2> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure3(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Adds no checks: the result and errors of m_2FieldMapper pass straight through.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_2 read(ResponseReader reader) {
    return mapper.m_2FieldMapper.map(reader);
  }
}
