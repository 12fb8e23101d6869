/*
 * Turns a Data.Mapper into an ObjectReader for the m_13 slot; note the index is one less than the
 * suffix 14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_13>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure14(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_13 read(ResponseReader reader) {
    // Any exception from m_13FieldMapper propagates to the caller unchanged.
    return this.mapper.m_13FieldMapper.map(reader);
  }
}
