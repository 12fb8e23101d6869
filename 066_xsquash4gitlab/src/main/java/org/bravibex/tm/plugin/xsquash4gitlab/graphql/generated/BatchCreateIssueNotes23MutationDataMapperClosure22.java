/*
 * Wraps the m_21FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that returns a
 * BatchCreateIssueNotes23Mutation.M_21.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_21> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure22(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_21 read(final ResponseReader reader) {
    // Suffix 22 reads index 21, one below the class number.
    return mapper.m_21FieldMapper.map(reader);
  }
}
