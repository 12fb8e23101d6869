/*
 * Adapts the m_1 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_1 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_1> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure2(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_1 read(ResponseReader reader) {
    // Suffix 2 maps index 1: m_1FieldMapper yields M_1.
    return mapper.m_1FieldMapper.map(reader);
  }
}
