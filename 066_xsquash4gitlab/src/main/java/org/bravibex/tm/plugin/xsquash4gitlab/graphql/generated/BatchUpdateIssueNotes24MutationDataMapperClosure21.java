/*
 * Adapts a Data.Mapper to Apollo's ObjectReader, so reading one nested object is left to
 * m_20FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_20> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure21(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Sends the reader on to m_20FieldMapper and returns its result with no checking of its own.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
