/*
 * Adapts the m_0 field mapper of a Data.Mapper to Apollo's ObjectReader callback, so reading a
 * nested M_0 object is handed to that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes40MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_0> {
  final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes40MutationDataMapperClosure(BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes40Mutation.M_0 read(ResponseReader reader) {
    // The unnumbered closure covers index 0. Suffixed closures cover the index one below their
    // suffix.
    return mapper.m_0FieldMapper.map(reader);
  }
}
