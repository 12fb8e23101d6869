/*
 * Adapts the m_9 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_9 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_9> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure10(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_9 read(ResponseReader reader) {
    // Suffix 10 maps index 9: m_9FieldMapper yields M_9.
    return mapper.m_9FieldMapper.map(reader);
  }
}
