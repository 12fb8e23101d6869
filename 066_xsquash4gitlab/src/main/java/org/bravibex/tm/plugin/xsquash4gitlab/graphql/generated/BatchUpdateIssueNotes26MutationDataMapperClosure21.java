/*
 * Lets a Data.Mapper read the m_20 slot through ResponseReader.ObjectReader by delegating to its
 * m_20FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_20>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure21(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_20 read(ResponseReader reader) {
    // The result, null included, is returned to the caller without change.
    return this.mapper.m_20FieldMapper.map(reader);
  }
}
