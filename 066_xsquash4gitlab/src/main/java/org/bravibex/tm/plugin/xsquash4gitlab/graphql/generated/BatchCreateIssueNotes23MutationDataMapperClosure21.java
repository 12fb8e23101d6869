/*
 * Exposes the m_20FieldMapper of a Data.Mapper through ResponseReader.ObjectReader for building a
 * BatchCreateIssueNotes23Mutation.M_20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_20> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure21(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_20 read(final ResponseReader reader) {
    // Suffix 21 reads index 20; the return value is passed back unchanged.
    return mapper.m_20FieldMapper.map(reader);
  }
}
