/*
 * Adapts the m_14 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_14 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_14> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure15(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_14 read(ResponseReader reader) {
    // Suffix 15 maps index 14: m_14FieldMapper yields M_14.
    return mapper.m_14FieldMapper.map(reader);
  }
}
