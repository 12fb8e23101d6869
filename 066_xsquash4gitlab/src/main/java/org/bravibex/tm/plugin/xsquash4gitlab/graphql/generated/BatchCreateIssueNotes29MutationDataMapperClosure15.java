/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_14; the class suffix 15 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_14> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure15(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_14 read(final ResponseReader reader) {
    // Delegates straight to m_14FieldMapper and passes the same reader on.
    return mapper.m_14FieldMapper.map(reader);
  }
}
