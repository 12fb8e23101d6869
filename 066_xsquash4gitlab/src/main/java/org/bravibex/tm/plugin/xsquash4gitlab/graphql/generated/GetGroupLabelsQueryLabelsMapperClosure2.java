/*
 * Reads one entry of the labels node list by opening it as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupLabelsQueryLabelsMapperClosure2 implements ResponseReader.ListReader<GetGroupLabelsQuery.Node> {

	final GetGroupLabelsQuery.Labels.Mapper mapper;

	GetGroupLabelsQueryLabelsMapperClosure2(final GetGroupLabelsQuery.Labels.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public GetGroupLabelsQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
		// The nested object reader hands off to the node field mapper on the wrapped Labels
		// mapper, and whatever that mapper builds becomes the list item.
		return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupLabelsQuery.Node>() {
			@Override
			public GetGroupLabelsQuery.Node read(final ResponseReader reader) {
				return mapper.nodeFieldMapper.map(reader);
			}
		});
	}
}
