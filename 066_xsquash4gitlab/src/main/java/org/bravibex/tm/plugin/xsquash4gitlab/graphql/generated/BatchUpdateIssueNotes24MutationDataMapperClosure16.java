/*
 * Adapts a Data.Mapper to an ObjectReader, so Apollo can read a nested object through the mapper's
 * m_15FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_15> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure16(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Holds only the mapper reference, so the result depends on m_15FieldMapper and the reader given
   * here.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_15 read(ResponseReader reader) {
    return mapper.m_15FieldMapper.map(reader);
  }
}
