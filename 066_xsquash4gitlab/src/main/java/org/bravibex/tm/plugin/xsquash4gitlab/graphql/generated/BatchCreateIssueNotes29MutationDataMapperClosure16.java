/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_15; the class suffix 16 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_15> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure16(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_15 read(final ResponseReader reader) {
    // Delegates straight to m_15FieldMapper and passes the same reader on.
    return mapper.m_15FieldMapper.map(reader);
  }
}
