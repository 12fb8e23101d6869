/*
 * Adapts a Data.Mapper to Apollo's ObjectReader interface for m_19, returning whatever the
 * mapper's m_19FieldMapper produces from the reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_19> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure20(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_19 read(ResponseReader reader) {
    // Class number 20 corresponds to field index 19.
    return mapper.m_19FieldMapper.map(reader);
  }
}
