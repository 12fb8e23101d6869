/*
 * Adapts a Data.Mapper to ObjectReader for the m_23 value, forwarding each read call to
 * m_23FieldMapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_23> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure24(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_23 read(ResponseReader reader) {
    // Class number 24 corresponds to field index 23.
    return mapper.m_23FieldMapper.map(reader);
  }
}
