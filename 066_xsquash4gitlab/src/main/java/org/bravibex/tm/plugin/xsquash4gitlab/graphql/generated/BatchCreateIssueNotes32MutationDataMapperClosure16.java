/*
 * Delegates reading of an M_15 to m_15FieldMapper of the Data.Mapper passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_15> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure16(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * A null m_15FieldMapper at call time makes this throw NullPointerException.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_15 read(ResponseReader reader) {
    return mapper.m_15FieldMapper.map(reader);
  }
}
