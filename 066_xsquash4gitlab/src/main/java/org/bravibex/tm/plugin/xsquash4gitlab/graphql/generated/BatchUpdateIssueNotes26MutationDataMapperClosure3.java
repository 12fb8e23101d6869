/*
 * Adapts a Data.Mapper so the m_2 slot can be read through ResponseReader.ObjectReader; the suffix
 * 3 is one above the index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_2>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure3(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_2 read(ResponseReader reader) {
    // Delegation only, so any null result or exception comes from m_2FieldMapper itself.
    return this.mapper.m_2FieldMapper.map(reader);
  }
}
