/*
 * Wraps a Data.Mapper as an Apollo ObjectReader whose reads all go to that mapper's
 * m_16FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_16> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure17(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns the object that m_16FieldMapper builds from the reader, without checking or changing
   * it.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_16 read(ResponseReader reader) {
    return mapper.m_16FieldMapper.map(reader);
  }
}
