/*
 * Adapts the m_10 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_10 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_10> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure11(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_10 read(ResponseReader reader) {
    // Suffix 11 maps index 10: m_10FieldMapper yields M_10.
    return mapper.m_10FieldMapper.map(reader);
  }
}
