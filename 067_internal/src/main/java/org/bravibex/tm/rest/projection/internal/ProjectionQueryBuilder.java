/*
 * Builds a JPQL query string from a FetchTree once, in the constructor. Aliases follow depth-first
 * order: the root is "e0" and each child gets the next number. Every attribute leaf adds a select
 * column, and every child adds a LEFT JOIN from its parent's alias. The query filters on the
 * root's id through the named parameter :id, which the caller must bind.
 */
package org.bravibex.tm.rest.projection.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectionQueryBuilder {
    private final FetchTree rootTree;
    private final StringBuilder jpqlBuilder = new StringBuilder();
    private final List<String> projections = new ArrayList<>();
    private final List<String> joins = new ArrayList<>();
    private final Map<String, Integer> fieldMappings = new HashMap<>();
    private final Map<FetchTree, String> treeAliases = new HashMap<>();
    private int aliasCounter = 0;
    private int fieldIndex = 0;

    public ProjectionQueryBuilder(FetchTree rootTree) {
        this.rootTree = rootTree;
        buildQuery();
    }

    private void buildQuery() {
        // 首先为根节点分配别名
        treeAliases.put(rootTree, "e0");

        // 处理所有树节点
        processTree(rootTree);

        // 构建最终查询
        jpqlBuilder.append("SELECT ");
        jpqlBuilder.append(String.join(", ", projections));
        jpqlBuilder.append(" FROM ").append(rootTree.domainClass().getSimpleName())
                .append(" ").append(treeAliases.get(rootTree));

        for (String join : joins) {
            jpqlBuilder.append(" ").append(join);
        }

        jpqlBuilder.append(" WHERE ").append(treeAliases.get(rootTree)).append(".id = :id");
    }

    private void processTree(FetchTree tree) {
        // 获取当前节点的别名
        String alias = treeAliases.computeIfAbsent(tree, t -> "e" + (++aliasCounter));

        // 添加当前实体的属性字段
        for (FetchTree.AttributeLeaf attr : tree.attributes()) {
            projections.add(alias + "." + attr.domainFieldName());
            // Projections and indices grow together, so the index is the column position in each
            // result row; root attributes a and b then a child's c map to 0, 1 and 2.
            fieldMappings.put(attr.dtoPath(), fieldIndex++);
        }

        // 递归处理所有子树
        for (FetchTree child : tree.children()) {
            String childAlias = "e" + (++aliasCounter);
            // The alias is registered before recursing, so the JOIN and the child's projections
            // use the same alias.
            treeAliases.put(child, childAlias);

            // 添加join
            joins.add("LEFT JOIN " + alias + "." + child.domainFieldName() + " " + childAlias);

            // 递归处理子树
            processTree(child);
        }
    }

    public String getJpql() {
        return jpqlBuilder.toString();
    }

    public Map<String, Integer> getFieldMappings() {
        return fieldMappings;
    }
}
