/*
 * Bridges ResponseReader to m_4FieldMapper of the shared Data.Mapper. The suffix 5 pairs with
 * index 4.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure5
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_4> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure5(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * A null mapper fails here; otherwise m_4FieldMapper's result, null included, is returned
   * unchanged.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_4 read(ResponseReader reader) {
    return mapper.m_4FieldMapper.map(reader);
  }
}
