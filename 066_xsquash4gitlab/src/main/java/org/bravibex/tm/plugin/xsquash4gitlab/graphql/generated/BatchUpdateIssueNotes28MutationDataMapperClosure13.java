/*
 * Wraps a Data.Mapper as an ObjectReader for the m_12 value, delegating each read call to
 * m_12FieldMapper with the same reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_12> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure13(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_12 read(ResponseReader reader) {
    // Class number 13 corresponds to field index 12.
    return mapper.m_12FieldMapper.map(reader);
  }
}
