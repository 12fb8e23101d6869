/*
 * Reads the page-info object nested in a labels response by passing the reader to the page-info
 * field mapper held by the wrapped Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupLabelsQueryLabelsMapperClosure implements ResponseReader.ObjectReader<GetGroupLabelsQuery.PageInfo> {

	final GetGroupLabelsQuery.Labels.Mapper mapper;

	GetGroupLabelsQueryLabelsMapperClosure(final GetGroupLabelsQuery.Labels.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetGroupLabelsQuery.PageInfo read(ResponseReader reader) {
		return mapper.pageInfoFieldMapper.map(reader);
	}
}
