/*
 * Wraps a Data.Mapper as an Apollo ObjectReader, so a nested object is built by the mapper's
 * m_11FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_11> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure12(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns that mapper's result unchanged; a failure inside the field mapper reaches the caller
   * unchanged as well.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
