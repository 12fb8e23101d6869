/*
 * Wraps a Data.Mapper as an Apollo ObjectReader, so reading a nested object for one response field
 * goes to the mapper's m_0FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_0> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns what that field mapper builds from the reader and adds no null check of its own.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
