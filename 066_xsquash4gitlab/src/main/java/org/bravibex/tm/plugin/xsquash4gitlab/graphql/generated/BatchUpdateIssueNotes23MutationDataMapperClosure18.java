/*
 * Connects ResponseReader to m_17FieldMapper through the shared Data.Mapper. Closure 18 reads
 * index 17, keeping the suffix one higher than the index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure18
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_17> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure18(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Result and errors of m_17FieldMapper are returned or propagated without change.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
