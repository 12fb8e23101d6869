/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_13: read hands the given
 * ResponseReader to mapper.m_13FieldMapper and returns its M_13 unchanged, so that field mapper
 * does the actual reading itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM13Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_13> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM13Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
