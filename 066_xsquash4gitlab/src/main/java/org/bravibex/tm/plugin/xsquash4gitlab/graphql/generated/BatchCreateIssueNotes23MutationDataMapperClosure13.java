/*
 * Adapts the m_12FieldMapper of a Data.Mapper to ResponseReader.ObjectReader for building a
 * BatchCreateIssueNotes23Mutation.M_12 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_12> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure13(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_12 read(final ResponseReader reader) {
    // Suffix 13 reads index 12; parsing and any failure come entirely from m_12FieldMapper.
    return mapper.m_12FieldMapper.map(reader);
  }
}
