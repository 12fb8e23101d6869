/*
 * Adapts a Data.Mapper to Apollo's ObjectReader interface for the m_0 value. read passes the
 * reader straight to the mapper's m_0FieldMapper and returns its result unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_0> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_0 read(ResponseReader reader) {
    // With no numeric suffix, this closure serves index 0, and Closure2 serves index 1.
    return mapper.m_0FieldMapper.map(reader);
  }
}
