/*
 * Wraps the m_1FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader so the reader can
 * build a BatchCreateIssueNotes23Mutation.M_1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_1> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure2(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_1 read(final ResponseReader reader) {
    // Suffix 2 reads index 1; the closure without a number, not this one, covers m_0.
    return mapper.m_1FieldMapper.map(reader);
  }
}
