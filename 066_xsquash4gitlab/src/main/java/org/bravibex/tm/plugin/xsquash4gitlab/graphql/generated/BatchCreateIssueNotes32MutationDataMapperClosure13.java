/*
 * Reads an M_12 from a ResponseReader by delegating to the Data.Mapper's m_12FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_12> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  /**
   * Keeps only a reference to the mapper; no field mapper is looked up until read runs.
   */
  BatchCreateIssueNotes32MutationDataMapperClosure13(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes32Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
