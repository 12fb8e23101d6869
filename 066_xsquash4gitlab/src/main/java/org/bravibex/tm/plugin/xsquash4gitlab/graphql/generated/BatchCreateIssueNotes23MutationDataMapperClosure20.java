/*
 * Adapts the m_19FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, producing a
 * BatchCreateIssueNotes23Mutation.M_19 for the current object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_19> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure20(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_19 read(final ResponseReader reader) {
    // Suffix 20 reads index 19; all parsing is left to the shared mapper.
    return mapper.m_19FieldMapper.map(reader);
  }
}
