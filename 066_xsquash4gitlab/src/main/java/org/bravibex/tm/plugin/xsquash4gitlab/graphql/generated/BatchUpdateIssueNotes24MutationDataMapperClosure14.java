/*
 * Wraps a Data.Mapper, so Apollo can read one nested object through the mapper's m_13FieldMapper
 * as an ObjectReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_13> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure14(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Sends the current reader to m_13FieldMapper and returns the object it builds, with no work of
   * its own.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
