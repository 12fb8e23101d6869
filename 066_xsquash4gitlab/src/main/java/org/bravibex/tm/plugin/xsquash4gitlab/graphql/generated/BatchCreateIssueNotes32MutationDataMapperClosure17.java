/*
 * Supplies an ObjectReader for M_16 whose read forwards the ResponseReader to the Data.Mapper's
 * m_16FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_16> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure17(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Result and any exception come straight from m_16FieldMapper.map; nothing is added or caught
   * here.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_16 read(ResponseReader reader) {
    return mapper.m_16FieldMapper.map(reader);
  }
}
