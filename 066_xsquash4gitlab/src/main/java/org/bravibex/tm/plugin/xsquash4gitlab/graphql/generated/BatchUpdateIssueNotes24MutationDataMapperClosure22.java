/*
 * Wraps a Data.Mapper as an ObjectReader, so Apollo builds one nested response object with the
 * mapper's m_21FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_21> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure22(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Holds only the mapper, so each call's result depends on m_21FieldMapper and the reader given.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_21 read(ResponseReader reader) {
    return mapper.m_21FieldMapper.map(reader);
  }
}
