/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_13; the class suffix 14 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_13> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure14(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_13 read(final ResponseReader reader) {
    // Delegates straight to m_13FieldMapper and passes the same reader on.
    return mapper.m_13FieldMapper.map(reader);
  }
}
