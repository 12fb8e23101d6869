/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_26; the class suffix 27 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_26> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure27(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_26 read(final ResponseReader reader) {
    // Delegates straight to m_26FieldMapper and passes the same reader on.
    return mapper.m_26FieldMapper.map(reader);
  }
}
