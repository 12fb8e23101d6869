/*
 * Bridges a Data.Mapper to ResponseReader.ObjectReader for the m_11 slot, one below the suffix 12
 * in the class name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_11>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure12(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_11 read(ResponseReader reader) {
    // Delegates to m_11FieldMapper, which must already be set on the held mapper.
    return this.mapper.m_11FieldMapper.map(reader);
  }
}
