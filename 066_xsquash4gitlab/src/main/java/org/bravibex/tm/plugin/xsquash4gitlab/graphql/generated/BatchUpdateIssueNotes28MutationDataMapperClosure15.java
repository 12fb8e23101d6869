/*
 * Lets a Data.Mapper act as an ObjectReader for the m_14 value by delegating read to its
 * m_14FieldMapper and returning that result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_14> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure15(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_14 read(ResponseReader reader) {
    // Class number 15 maps to field index 14.
    return mapper.m_14FieldMapper.map(reader);
  }
}
