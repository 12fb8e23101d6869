/*
 * Adapts the m_16 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_16 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_16> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure17(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_16 read(ResponseReader reader) {
    // Suffix 17 maps index 16: m_16FieldMapper yields M_16.
    return mapper.m_16FieldMapper.map(reader);
  }
}
