/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_14: read hands the given
 * ResponseReader to mapper.m_14FieldMapper and returns its M_14 unchanged, so that field mapper
 * does the actual reading itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM14Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_14> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM14Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
