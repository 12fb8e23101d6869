/*
 * Wraps a Data.Mapper so its m_9FieldMapper can serve as a ResponseReader.ObjectReader producing
 * M_9; the class suffix 10 is one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_9> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure10(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Looks the field mapper up on each call.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
