/*
 * Wraps a Data.Mapper as an ObjectReader, so that the nested M_0 object of a response is read
 * through the mapper's m_0FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_0> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Keeps no state beyond the mapper. Each call reads from the reader passed in and returns
   * whatever m_0FieldMapper.map produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
