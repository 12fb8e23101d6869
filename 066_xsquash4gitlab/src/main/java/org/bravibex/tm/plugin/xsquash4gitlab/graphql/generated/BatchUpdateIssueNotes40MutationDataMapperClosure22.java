/*
 * Adapts the m_21 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_21 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_21> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure22(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_21 read(ResponseReader reader) {
    // Suffix 22 maps index 21: m_21FieldMapper yields M_21.
    return mapper.m_21FieldMapper.map(reader);
  }
}
