/*
 * Wraps the m_13FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that returns a
 * BatchCreateIssueNotes23Mutation.M_13 for each nested object read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_13> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure14(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_13 read(final ResponseReader reader) {
    // Suffix 14 reads index 13; a null mapper would throw NullPointerException here rather than at
    // construction.
    return mapper.m_13FieldMapper.map(reader);
  }
}
