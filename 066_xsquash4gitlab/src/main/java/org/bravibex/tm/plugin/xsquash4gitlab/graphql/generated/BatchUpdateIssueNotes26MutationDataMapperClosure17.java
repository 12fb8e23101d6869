/*
 * Adapts a Data.Mapper so the m_16 slot can be read through the ResponseReader.ObjectReader
 * interface.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_16>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure17(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_16 read(ResponseReader reader) {
    // Delegation only; a null mapper throws NullPointerException on this line.
    return this.mapper.m_16FieldMapper.map(reader);
  }
}
