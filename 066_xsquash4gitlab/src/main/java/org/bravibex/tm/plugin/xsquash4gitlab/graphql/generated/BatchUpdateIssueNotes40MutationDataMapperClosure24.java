/*
 * Adapts the m_23 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_23 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_23> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure24(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_23 read(ResponseReader reader) {
    // Suffix 24 maps index 23: m_23FieldMapper yields M_23.
    return mapper.m_23FieldMapper.map(reader);
  }
}
