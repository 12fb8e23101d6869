/*
 * Bridges the m_13FieldMapper of a Data.Mapper to the ResponseReader.ObjectReader interface,
 * yielding M_13 values.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_13> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure14(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Each call passes the same reader on unchanged and returns the M_13 that m_13FieldMapper.map
   * builds.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
