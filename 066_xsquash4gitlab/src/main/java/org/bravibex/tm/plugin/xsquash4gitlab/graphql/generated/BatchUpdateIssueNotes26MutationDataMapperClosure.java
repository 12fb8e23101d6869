/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that reads the m_0 slot by delegating to
 * the mapper's m_0FieldMapper with the same reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_0>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_0 read(ResponseReader reader) {
    // No null check, so a null mapper throws NullPointerException here.
    return this.mapper.m_0FieldMapper.map(reader);
  }
}
