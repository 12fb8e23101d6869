/*
 * Adapts the m_12 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_12 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_12> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure13(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_12 read(ResponseReader reader) {
    // Suffix 13 maps index 12: m_12FieldMapper yields M_12.
    return mapper.m_12FieldMapper.map(reader);
  }
}
