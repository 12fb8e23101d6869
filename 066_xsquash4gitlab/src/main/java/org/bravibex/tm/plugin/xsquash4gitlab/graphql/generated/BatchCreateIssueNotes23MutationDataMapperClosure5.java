/*
 * Adapts the m_4FieldMapper of a Data.Mapper to ResponseReader.ObjectReader so the current object
 * becomes a BatchCreateIssueNotes23Mutation.M_4.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_4> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure5(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_4 read(final ResponseReader reader) {
    // Suffix 5 reads index 4; any parsing failure comes from m_4FieldMapper itself.
    return mapper.m_4FieldMapper.map(reader);
  }
}
