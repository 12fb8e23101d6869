/*
 * Lets a ResponseReader build the M_0 value through the shared Data.Mapper. This is the only
 * closure without a numeric suffix, and it reads index 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_0> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Delegates to m_0FieldMapper with the same reader, so its result and any exception pass through
   * unchanged.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
