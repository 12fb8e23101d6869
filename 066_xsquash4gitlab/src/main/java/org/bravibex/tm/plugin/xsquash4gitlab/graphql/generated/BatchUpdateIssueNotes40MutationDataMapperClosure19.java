/*
 * Adapts the m_18 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_18 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_18> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure19(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_18 read(ResponseReader reader) {
    // Suffix 19 maps index 18: m_18FieldMapper yields M_18.
    return mapper.m_18FieldMapper.map(reader);
  }
}
