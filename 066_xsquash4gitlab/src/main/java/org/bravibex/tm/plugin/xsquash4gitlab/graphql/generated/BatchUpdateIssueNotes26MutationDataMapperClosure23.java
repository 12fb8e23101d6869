/*
 * Reads the m_22 slot of the mutation response by forwarding to the held Data.Mapper's
 * m_22FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_22>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure23(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_22 read(ResponseReader reader) {
    // Keeps no state of its own, so repeated reads simply repeat the delegation.
    return this.mapper.m_22FieldMapper.map(reader);
  }
}
