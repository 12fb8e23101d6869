/*
 * Adapts a Data.Mapper to Apollo's ObjectReader, so one nested response object is read by
 * m_4FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_4> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure5(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Holds no state besides the mapper; it returns exactly what m_4FieldMapper.map gives for the
   * reader.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_4 read(ResponseReader reader) {
    return mapper.m_4FieldMapper.map(reader);
  }
}
