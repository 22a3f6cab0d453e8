/*
 * Caches gate keepers per app id in a concurrent map of maps, keyed inside by gate keeper name.
 * setGateKeepers builds a fresh inner map and swaps it in whole. getGateKeepers copies the current
 * inner map's values into a new list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperCache
{
	public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> gateKeepersByApp = new ConcurrentHashMap<>();

	/**
	 * Returns null for an unknown app id; otherwise returns a new list in the map's iteration
	 * order, which can be changed without touching the cache.
	 */
	@Nullable
	public final List<GateKeeper> getGateKeepers(@NotNull String appId)
	{
		Intrinsics.checkNotNullParameter(appId, "appId");
		List<GateKeeper> result = null;
		List<GateKeeper> newList = null;
		ConcurrentHashMap<String, GateKeeper> gateKeepers;
		if ((gateKeepers = this.gateKeepersByApp.get(appId)) != null)
		{
			newList = new ArrayList<>(gateKeepers.size());

			for (Map.Entry<String, GateKeeper> entry : gateKeepers.entrySet())
			{
				newList.add(entry.getValue());
			}

			result = newList;
		}

		return result;
	}

	public final void setGateKeepers(@NotNull String appId, @NotNull List<GateKeeper> gateKeeperList)
	{
		Intrinsics.checkNotNullParameter(appId, "appId");
		Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
		ConcurrentHashMap<String, GateKeeper> gateKeepersMap = new ConcurrentHashMap<>();

		GateKeeper gateKeeper;
		// The put runs in the update clause after each next, storing items by name; a later item
		// with the same name replaces an earlier one, so names a, b, a leave two entries.
		for (Iterator<GateKeeper> gateKeeperIterator = gateKeeperList.iterator();
		     gateKeeperIterator.hasNext(); gateKeepersMap.put(gateKeeper.getName(), gateKeeper))
		{
			gateKeeper = gateKeeperIterator.next();
		}

		// Swapping in the whole inner map means readers see either the old set or the new one.
		this.gateKeepersByApp.put(appId, gateKeepersMap);
	}
}
