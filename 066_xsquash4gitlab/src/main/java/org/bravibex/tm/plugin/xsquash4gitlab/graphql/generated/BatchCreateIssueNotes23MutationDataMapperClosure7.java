/*
 * Wraps the m_6FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that builds a
 * BatchCreateIssueNotes23Mutation.M_6 from the current object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_6> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure7(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_6 read(final ResponseReader reader) {
    // Suffix 7 reads index 6; a null mapper would throw NullPointerException here, on the first
    // read.
    return mapper.m_6FieldMapper.map(reader);
  }
}
