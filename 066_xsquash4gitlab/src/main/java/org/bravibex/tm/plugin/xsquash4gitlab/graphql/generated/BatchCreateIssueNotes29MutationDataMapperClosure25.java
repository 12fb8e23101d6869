/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_24; the class suffix 25 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_24> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure25(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_24 read(final ResponseReader reader) {
    // Delegates straight to m_24FieldMapper and passes the same reader on.
    return mapper.m_24FieldMapper.map(reader);
  }
}
