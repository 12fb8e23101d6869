/*
 * Wraps the m_10FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader, so nested reads
 * yield a BatchCreateIssueNotes23Mutation.M_10.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_10> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure11(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_10 read(final ResponseReader reader) {
    // Suffix 11 reads index 10; the result is whatever m_10FieldMapper returns, with no extra
    // checks here.
    return mapper.m_10FieldMapper.map(reader);
  }
}
