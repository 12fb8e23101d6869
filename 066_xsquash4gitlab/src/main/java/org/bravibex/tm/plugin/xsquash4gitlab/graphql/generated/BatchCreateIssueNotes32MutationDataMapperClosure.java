/*
 * Adapts the m_0FieldMapper held by a Data.Mapper into a ResponseReader.ObjectReader, so a reader
 * can build an M_0 object from a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_0> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Delegates straight to the mapper; nothing is cached.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
