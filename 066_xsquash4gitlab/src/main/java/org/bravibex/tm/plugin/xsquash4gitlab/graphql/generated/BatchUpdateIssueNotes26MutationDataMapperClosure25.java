/*
 * Wraps a Data.Mapper as an ObjectReader for the m_24 slot by delegating to its m_24FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_24>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure25(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_24 read(ResponseReader reader) {
    // The mapper field is read at call time; a null mapper throws NullPointerException here.
    return this.mapper.m_24FieldMapper.map(reader);
  }
}
