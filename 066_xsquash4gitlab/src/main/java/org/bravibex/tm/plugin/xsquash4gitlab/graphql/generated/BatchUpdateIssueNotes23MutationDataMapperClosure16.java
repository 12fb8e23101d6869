/*
 * Supplies ResponseReader with an ObjectReader backed by m_15FieldMapper of the shared
 * Data.Mapper. The suffix 16 is one above index 15.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure16
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_15> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure16(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Forwards the reader to m_15FieldMapper; the mapper field must be non-null before read is
   * called.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_15 read(ResponseReader reader) {
    return mapper.m_15FieldMapper.map(reader);
  }
}
