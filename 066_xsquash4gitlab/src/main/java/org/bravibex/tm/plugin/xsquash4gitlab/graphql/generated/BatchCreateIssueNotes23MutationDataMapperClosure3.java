/*
 * Exposes the m_2FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that builds a
 * BatchCreateIssueNotes23Mutation.M_2 from the reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_2> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure3(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_2 read(final ResponseReader reader) {
    // Suffix 3 reads index 2; the result comes unchanged from m_2FieldMapper.
    return mapper.m_2FieldMapper.map(reader);
  }
}
