/*
 * Wraps the m_17FieldMapper of a Data.Mapper as an ObjectReader of M_17; the suffix 18 is the
 * index plus one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_17> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure18(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Reads one M_17 per call through the stored mapper.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
