/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_17; the class suffix 18 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_17> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure18(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_17 read(final ResponseReader reader) {
    // Delegates straight to m_17FieldMapper and passes the same reader on.
    return mapper.m_17FieldMapper.map(reader);
  }
}
