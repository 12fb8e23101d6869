/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_23; the class suffix 24 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_23> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure24(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_23 read(final ResponseReader reader) {
    // Delegates straight to m_23FieldMapper and passes the same reader on.
    return mapper.m_23FieldMapper.map(reader);
  }
}
