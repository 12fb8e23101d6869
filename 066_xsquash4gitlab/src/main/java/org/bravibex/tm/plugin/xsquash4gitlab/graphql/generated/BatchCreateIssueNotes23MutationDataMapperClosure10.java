/*
 * Adapts the m_9FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, producing a
 * BatchCreateIssueNotes23Mutation.M_9 from the current object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_9> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure10(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_9 read(final ResponseReader reader) {
    // Suffix 10 reads index 9, one below the class number; all parsing is left to the shared
    // mapper.
    return mapper.m_9FieldMapper.map(reader);
  }
}
