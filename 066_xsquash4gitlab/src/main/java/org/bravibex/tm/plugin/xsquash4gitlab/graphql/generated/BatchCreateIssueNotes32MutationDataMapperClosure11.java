/*
 * Lets a ResponseReader build an M_10 by handing it to the m_10FieldMapper of the Data.Mapper
 * given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_10> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure11(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * m_10FieldMapper is read at call time, so it must be non-null by then.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
