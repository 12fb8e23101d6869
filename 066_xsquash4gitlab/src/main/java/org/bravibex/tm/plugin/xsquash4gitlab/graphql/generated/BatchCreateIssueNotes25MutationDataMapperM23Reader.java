/*
 * Adapts a Data.Mapper to ResponseReader.ObjectReader for M_23: read hands the given
 * ResponseReader to mapper.m_23FieldMapper and returns its M_23 unchanged, so that field mapper
 * does the actual reading itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes25MutationDataMapperM23Reader implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_23> {
  final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes25MutationDataMapperM23Reader(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes25Mutation.M_23 read(ResponseReader reader) {
    return mapper.m_23FieldMapper.map(reader);
  }
}
