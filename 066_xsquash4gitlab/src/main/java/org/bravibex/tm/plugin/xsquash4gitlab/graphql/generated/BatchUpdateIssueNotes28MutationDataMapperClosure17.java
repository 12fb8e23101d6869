/*
 * Wraps a Data.Mapper so that reading m_16 goes through the ObjectReader interface, with each call
 * delegated to m_16FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_16> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure17(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_16 read(ResponseReader reader) {
    // Class number 17 corresponds to field index 16.
    return mapper.m_16FieldMapper.map(reader);
  }
}
