/*
 * Adapts m_20FieldMapper from a Data.Mapper to ResponseReader.ObjectReader so M_20 values can be
 * read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_20> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure21(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns the mapper's result directly; a null m_20FieldMapper would throw NullPointerException
   * here.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
