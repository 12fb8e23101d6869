/*
 * Adapts the m_17 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_17 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_17> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure18(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_17 read(ResponseReader reader) {
    // Suffix 18 maps index 17: m_17FieldMapper yields M_17.
    return mapper.m_17FieldMapper.map(reader);
  }
}
