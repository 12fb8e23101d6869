/*
 * Turns the m_11FieldMapper of a Data.Mapper into an ObjectReader of M_11; the suffix 12 runs one
 * ahead of the index 11 it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_11> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure12(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns whatever map yields.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
