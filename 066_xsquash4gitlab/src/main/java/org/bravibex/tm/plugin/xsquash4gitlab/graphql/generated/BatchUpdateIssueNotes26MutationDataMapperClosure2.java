/*
 * Wraps a Data.Mapper as an ObjectReader for the m_1 slot; the suffix 2 is one above the field
 * index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_1>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure2(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_1 read(ResponseReader reader) {
    // Passes the reader through to m_1FieldMapper and returns its value unchanged.
    return this.mapper.m_1FieldMapper.map(reader);
  }
}
