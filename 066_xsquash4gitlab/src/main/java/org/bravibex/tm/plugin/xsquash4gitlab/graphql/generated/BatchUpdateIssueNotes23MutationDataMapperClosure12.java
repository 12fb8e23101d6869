/*
 * Exposes the m_11FieldMapper of the shared Data.Mapper as a ResponseReader.ObjectReader. The
 * suffix 12 maps to index 11, one below it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure12
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_11> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure12(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Reading state and failures belong to m_11FieldMapper; this method adds no checks of its own.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
