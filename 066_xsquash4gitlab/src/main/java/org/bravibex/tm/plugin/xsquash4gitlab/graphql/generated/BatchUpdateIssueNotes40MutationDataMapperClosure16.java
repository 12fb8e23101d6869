/*
 * Adapts the m_15 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_15 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_15> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure16(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_15 read(ResponseReader reader) {
    // Suffix 16 maps index 15: m_15FieldMapper yields M_15.
    return mapper.m_15FieldMapper.map(reader);
  }
}
