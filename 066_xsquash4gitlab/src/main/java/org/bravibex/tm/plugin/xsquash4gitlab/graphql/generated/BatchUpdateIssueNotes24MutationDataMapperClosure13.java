/*
 * Adapts a Data.Mapper to Apollo's ObjectReader interface, sending the read of one nested object
 * to m_12FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_12> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure13(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Takes its result straight from m_12FieldMapper.map and does no checking or conversion of its
   * own.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
