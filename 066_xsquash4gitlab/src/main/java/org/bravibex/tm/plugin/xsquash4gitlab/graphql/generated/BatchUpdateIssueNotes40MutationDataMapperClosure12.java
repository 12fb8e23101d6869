/*
 * Adapts the m_11 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_11 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_11> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure12(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_11 read(ResponseReader reader) {
    // Suffix 12 maps index 11: m_11FieldMapper yields M_11.
    return mapper.m_11FieldMapper.map(reader);
  }
}
