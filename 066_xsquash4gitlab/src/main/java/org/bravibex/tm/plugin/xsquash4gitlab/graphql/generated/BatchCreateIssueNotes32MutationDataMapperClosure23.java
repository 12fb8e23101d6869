/*
 * Provides an ObjectReader of M_22 that calls m_22FieldMapper.map on the Data.Mapper given at
 * construction; suffix 23 is one above the index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_22> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure23(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Forwards the reader unchanged.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_22 read(ResponseReader reader) {
    return mapper.m_22FieldMapper.map(reader);
  }
}
