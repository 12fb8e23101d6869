/*
 * Presents the m_3FieldMapper of the shared Data.Mapper as an ObjectReader. Closure 4 reads index
 * 3, one below its suffix.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure4
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_3> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure4(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Forwards the caller's reader to m_3FieldMapper and returns its M_3 value as-is.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_3 read(ResponseReader reader) {
    return mapper.m_3FieldMapper.map(reader);
  }
}
