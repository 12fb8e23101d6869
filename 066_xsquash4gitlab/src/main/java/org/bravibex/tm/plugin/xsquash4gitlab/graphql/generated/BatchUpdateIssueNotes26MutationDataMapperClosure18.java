/*
 * Bridges a Data.Mapper to ObjectReader for the m_17 slot, whose index is one below the class
 * suffix 18.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_17>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure18(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_17 read(ResponseReader reader) {
    // Returns whatever m_17FieldMapper produces from the given reader.
    return this.mapper.m_17FieldMapper.map(reader);
  }
}
