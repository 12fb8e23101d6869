/*
 * Adapts a Data.Mapper into an ObjectReader for the m_21 slot, one below the class suffix 22.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_21>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure22(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_21 read(ResponseReader reader) {
    // Delegates with the same reader; exceptions from the field mapper propagate.
    return this.mapper.m_21FieldMapper.map(reader);
  }
}
