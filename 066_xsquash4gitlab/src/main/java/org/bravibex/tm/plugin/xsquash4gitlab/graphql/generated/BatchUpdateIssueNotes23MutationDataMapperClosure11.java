/*
 * Wraps the m_10FieldMapper of the shared Data.Mapper as an ObjectReader. The suffix 11 is one
 * higher than the index 10 it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure11
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_10> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure11(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Passes the reader through untouched; parsing of the M_10 object happens entirely inside
   * m_10FieldMapper.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
