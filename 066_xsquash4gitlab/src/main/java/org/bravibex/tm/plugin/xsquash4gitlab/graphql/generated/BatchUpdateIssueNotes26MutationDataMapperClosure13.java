/*
 * Reads the m_12 slot of the mutation response by forwarding the ResponseReader to the held
 * Data.Mapper's m_12FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_12>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure13(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_12 read(ResponseReader reader) {
    // Holds no state beyond the mapper, so one instance can be reused for repeated reads.
    return this.mapper.m_12FieldMapper.map(reader);
  }
}
