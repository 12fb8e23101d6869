/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_25; the class suffix 26 runs
 * one above the index it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_25> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure26(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_25 read(final ResponseReader reader) {
    // Delegates straight to m_25FieldMapper and passes the same reader on.
    return mapper.m_25FieldMapper.map(reader);
  }
}
