/*
 * Turns the Data.Mapper's m_23FieldMapper into an ObjectReader that yields M_23 for each
 * ResponseReader passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_23> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure24(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * No check or conversion happens between reader and mapper; the result is returned as is.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_23 read(ResponseReader reader) {
    return mapper.m_23FieldMapper.map(reader);
  }
}
