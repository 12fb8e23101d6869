/*
 * Turns a Data.Mapper into an ObjectReader for the m_1 value, forwarding each read call and its
 * reader to m_1FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_1> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure2(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_1 read(ResponseReader reader) {
    // Suffix 2 serves index 1, because the unsuffixed closure already covers index 0.
    return mapper.m_1FieldMapper.map(reader);
  }
}
