/*
 * Adapts the m_19 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_19 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_19> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure20(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_19 read(ResponseReader reader) {
    // Suffix 20 maps index 19: m_19FieldMapper yields M_19.
    return mapper.m_19FieldMapper.map(reader);
  }
}
