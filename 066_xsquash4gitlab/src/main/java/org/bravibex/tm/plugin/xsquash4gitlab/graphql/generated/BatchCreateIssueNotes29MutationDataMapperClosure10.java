/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_9; the class suffix 10 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_9> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure10(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_9 read(final ResponseReader reader) {
    // Delegates straight to m_9FieldMapper and passes the same reader on.
    return mapper.m_9FieldMapper.map(reader);
  }
}
