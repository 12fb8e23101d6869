/*
 * Turns a Data.Mapper into an ObjectReader for the m_10 value by forwarding the reader to
 * m_10FieldMapper and returning its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_10> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure11(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_10 read(ResponseReader reader) {
    // Suffix 11 maps to index 10, since the numbering is shifted by one.
    return mapper.m_10FieldMapper.map(reader);
  }
}
