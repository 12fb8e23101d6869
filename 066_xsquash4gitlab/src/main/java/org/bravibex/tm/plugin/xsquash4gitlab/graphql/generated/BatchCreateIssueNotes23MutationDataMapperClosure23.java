/*
 * Adapts the m_22FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, building a
 * BatchCreateIssueNotes23Mutation.M_22, which matches the last field that marshal writes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_22> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure23(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_22 read(final ResponseReader reader) {
    // Suffix 23 reads index 22, the highest index, matching $responseFields[22] in the marshaller.
    return mapper.m_22FieldMapper.map(reader);
  }
}
