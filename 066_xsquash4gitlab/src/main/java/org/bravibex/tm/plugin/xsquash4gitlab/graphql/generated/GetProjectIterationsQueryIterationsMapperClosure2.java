/*
 * Reads the entries of the iterations nodes list. For each list item it asks the item reader for
 * an object and builds it with the mapper's node field mapper, so one Node is returned per list
 * element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIterationsQueryIterationsMapperClosure2 implements ResponseReader.ListReader<GetProjectIterationsQuery.Node> {
		final GetProjectIterationsQuery.Iterations.Mapper mapper;

		GetProjectIterationsQueryIterationsMapperClosure2(final GetProjectIterationsQuery.Iterations.Mapper mapper) {
			this.mapper = mapper;
		}

		@Override
		public GetProjectIterationsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
			return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIterationsQuery.Node>() {
				@Override
				public GetProjectIterationsQuery.Node read(ResponseReader reader) {
					return mapper.nodeFieldMapper.map(reader);
				}
			});
		}
	}
