/*
 * Adapts the m_22 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_22 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_22> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure23(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_22 read(ResponseReader reader) {
    // Suffix 23 maps index 22: m_22FieldMapper yields M_22.
    return mapper.m_22FieldMapper.map(reader);
  }
}
