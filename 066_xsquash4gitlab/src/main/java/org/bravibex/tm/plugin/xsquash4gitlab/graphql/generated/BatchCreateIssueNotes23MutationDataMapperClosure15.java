/*
 * Adapts the m_14FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, turning the current
 * object into a BatchCreateIssueNotes23Mutation.M_14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_14> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure15(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_14 read(final ResponseReader reader) {
    // Suffix 15 reads index 14, one below the class number, like every numbered closure here.
    return mapper.m_14FieldMapper.map(reader);
  }
}
