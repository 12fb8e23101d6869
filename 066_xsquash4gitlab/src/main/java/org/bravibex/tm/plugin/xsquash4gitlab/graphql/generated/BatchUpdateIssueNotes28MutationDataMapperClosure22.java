/*
 * Wraps a Data.Mapper as an ObjectReader for m_21, passing the reader to m_21FieldMapper and
 * returning that result unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_21> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure22(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_21 read(ResponseReader reader) {
    // Class number 22 maps to field index 21.
    return mapper.m_21FieldMapper.map(reader);
  }
}
