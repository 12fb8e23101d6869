/*
 * Adapts the m_13 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_13 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_13> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure14(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_13 read(ResponseReader reader) {
    // Suffix 14 maps index 13: m_13FieldMapper yields M_13.
    return mapper.m_13FieldMapper.map(reader);
  }
}
