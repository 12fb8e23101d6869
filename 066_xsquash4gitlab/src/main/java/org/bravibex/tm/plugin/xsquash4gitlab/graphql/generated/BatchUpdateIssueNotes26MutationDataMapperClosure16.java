/*
 * Exposes the m_15FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader, one below the
 * suffix 16.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_15>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure16(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_15 read(ResponseReader reader) {
    // Forwards the same reader and returns the mapped object directly.
    return this.mapper.m_15FieldMapper.map(reader);
  }
}
