/*
 * Exposes the m_5FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that yields a
 * BatchCreateIssueNotes23Mutation.M_5.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_5> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure6(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_5 read(final ResponseReader reader) {
    // Suffix 6 reads index 5, one below the class number, like the other numbered closures.
    return mapper.m_5FieldMapper.map(reader);
  }
}
