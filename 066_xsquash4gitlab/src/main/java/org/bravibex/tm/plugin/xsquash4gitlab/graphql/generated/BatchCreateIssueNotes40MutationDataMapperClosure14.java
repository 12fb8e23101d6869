/*
 * Supplies an ObjectReader for slot m_13 whose read delegates wholly to m_13FieldMapper on the
 * captured Data mapper. The mapper is kept by reference, not rebuilt, on every call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_13> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure14(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_13 read(ResponseReader reader) {
    return this.mapper.m_13FieldMapper.map(reader);
  }
}
