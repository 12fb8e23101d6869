/*
 * Adapts the m_20 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_20 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_20> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure21(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_20 read(ResponseReader reader) {
    // Suffix 21 maps index 20: m_20FieldMapper yields M_20.
    return mapper.m_20FieldMapper.map(reader);
  }
}
