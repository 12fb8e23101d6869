/*
 * Wraps a Data.Mapper so that m_25 can be read through the ObjectReader interface, delegating
 * directly to the mapper's m_25FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_25> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure26(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_25 read(ResponseReader reader) {
    // Class number 26 maps to field index 25.
    return mapper.m_25FieldMapper.map(reader);
  }
}
