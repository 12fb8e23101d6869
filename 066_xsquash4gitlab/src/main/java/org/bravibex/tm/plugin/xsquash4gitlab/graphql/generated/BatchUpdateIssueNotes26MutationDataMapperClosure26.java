/*
 * Exposes the m_25FieldMapper of a Data.Mapper as an ObjectReader for m_25, the highest-indexed
 * slot among these readers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_25>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure26(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_25 read(ResponseReader reader) {
    // Passes the reader unchanged and returns the mapped object directly.
    return this.mapper.m_25FieldMapper.map(reader);
  }
}
