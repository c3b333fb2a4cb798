/*
 * Wraps one finished list of agents as a single-page Paginateable whose item count is the list
 * size.
 */
package com.dormefen.android.apps.models;

import java.util.List;

public class AgentListItems implements Paginateable<IAgentInfo> {

    private final AgentListItem[] items;

    private final int total;


    public AgentListItems(List<AgentListItem> items) {
        this.total = items.size();
        this.items = items.toArray(new AgentListItem[total]);
    }

    @Override
    public int getTotalPages() {
        // The agent listing results is retrieved in just one pass.
        return 1;
    }

    @Override
    public int getTotalItems() {
        return total;
    }

    @Override
    public IAgentInfo[] getCurrentItems() {
        // Hands back the internal array; its runtime type is AgentListItem[], so storing any other
        // IAgentInfo type into it throws ArrayStoreException.
        return items;
    }

}
