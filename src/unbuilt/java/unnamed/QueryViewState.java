package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the cached state and event registrations for a single query.
 */
public final class QueryViewState {
    public final QuerySpec querySpec; // query this view represents
    public final MultiTaskHelper viewProcessor;
    public CallbackState viewCache;
    public final ArrayList registrations;
    public final ConfigHolder eventGenerator;
    
    public QueryViewState(QuerySpec query, CallbackState initialViewCache) {
        querySpec = query;
        
        // The server-side filter depends on the query params: h() keeps a plain index filter, d()
        // uses SideSheetState, anything else MultiRoleHelper.
        QueryParams params = querySpec.b;
        IndexedNodeFilterImpl eventIndex = new IndexedNodeFilterImpl(params.g, 0);
        ChangeFilter serverIndex;
        if (params.h()) {
            serverIndex = new IndexedNodeFilterImpl(params.g, 0);
        } else if (params.d()) {
            serverIndex = new SideSheetState(params);
        } else {
            serverIndex = new MultiRoleHelper(params);
        }
        
        this.viewProcessor = new MultiTaskHelper(serverIndex, 0);
        CachedNode preFilterEventCache = (CachedNode) initialViewCache.second;
        CachedNode preFilterServerCache = (CachedNode) initialViewCache.first;
        // Both caches are filtered against an empty node under the query's index as the old value.
        IndexedNode oldEventCache = new IndexedNode(NodeConstants.EMPTY, querySpec.b.g);
        IndexedNode newEventCache = (IndexedNode) preFilterEventCache.node;
        IndexedNode filteredEventNode = serverIndex.filterNode(oldEventCache, newEventCache, null);
        IndexedNode newServerCache = (IndexedNode) preFilterServerCache.node;
        IndexedNode oldServerCache = oldEventCache;
        IndexedNode filteredServerNode = serverIndex.filterNode(oldServerCache, newServerCache, null);
        // The event cache keeps the node filtered by the query's filter and is marked filtered when that filter filters nodes.
        CachedNode eventCache = new CachedNode(filteredEventNode, preFilterEventCache.complete, serverIndex.filtersNodes());
        // The server cache is marked filtered only when its filter reports that it filters nodes.
        CachedNode serverCache = new CachedNode(filteredServerNode, preFilterServerCache.complete, serverIndex.filtersNodes());
        viewCache = new CallbackState(27, serverCache, eventCache);
        registrations = new ArrayList();
        eventGenerator = new ConfigHolder(querySpec);
    }
    
    /**
     * Generates a list of events given the current view and a set of view changes.
     *
     * @param changes                changes to make to the view
     * @param snapshot               the view {@link IndexedNode}
     * @param optSpecifiedRegistration a specific registration to generate events for (eg, only return events for the provided listener)
     * @return a list of generated events
     */
    public final ArrayList generateEvents(ArrayList changes, IndexedNode snapshot, EventRegistration optSpecifiedRegistration) {
        
        List registrationList;
        // A null registration means events for every registration held by this view.
        if (optSpecifiedRegistration == null) {
            registrationList = this.registrations;
        } else {
            registrationList = Arrays.asList(optSpecifiedRegistration);
        }
        
        ConfigHolder generator = this.eventGenerator;
        generator.getClass();
        
        ArrayList events = new ArrayList();
        ArrayList moveChanges = new ArrayList();
        NodeChange change;
        for (Object item : changes) {
            change = (NodeChange) item;
            // A kind 4 change whose old and new priorities compare unequal under the index also
            // yields a kind 3 change for that child.
            if (JsonHelper.matches(change.kind, 4) && ((NodeIndex) generator.index).compare(new KeyedNode(NodeKey.PRIORITY, change.oldIndexedNode.b), new KeyedNode(NodeKey.PRIORITY, change.indexedNode.b)) != 0) {
                NodeKey key = change.childKey;
                IndexedNode node = change.indexedNode;
                NodeChange child = new NodeChange(3, node, key, null, null);
                moveChanges.add(child);
            }
        }
        // Types are generated in fixed order 1 to 5, so events come out grouped in that order;
        // type 3 reads only the derived changes.
        generator.generateEventsForType(events, 1, changes, registrationList, snapshot);
        generator.generateEventsForType(events, 2, changes, registrationList, snapshot);
        generator.generateEventsForType(events, 3, moveChanges, registrationList, snapshot);
        generator.generateEventsForType(events, 4, changes, registrationList, snapshot);
        generator.generateEventsForType(events, 5, changes, registrationList, snapshot);
        
        return events;
    }
    
    /**
     * Remove the event registration from the view and return any cancel events.
     *
     * @param eventRegistration   the event registration to remove, or null to remove all
     * @param cancelError the optional error. If the registration is being removed in response to a cancel, pass in the error (a non-null error
     * produces a cancel event for every registration)
     * @return the cancel events to raise
     */
    public final List removeEventRegistration(EventRegistration eventRegistration, DatabaseError cancelError) {
        List cancelEvents;
        // A cancel error yields one cancel event per registration and must come with a null
        // registration.
        if (cancelError != null) {
            cancelEvents = new ArrayList();
            boolean hasEventRegistration = eventRegistration == null;
            Checks.check("A cancel should cancel all event registrations", hasEventRegistration);
            Path path = this.querySpec.a;
            for (Object object : this.registrations) {
                EventRegistration registration = (EventRegistration) object;
                CancelEvent cancelEvent = new CancelEvent(registration, cancelError, path);
                cancelEvents.add(cancelEvent);
            }
        } else {
            // With no error the shared immutable empty list is returned, so callers must not add
            // to it.
            cancelEvents = Collections.EMPTY_LIST;
        }
        if (eventRegistration != null) {
            int i = -1;
            // Keeps the last matching index, unless a match whose flag a is set is found first,
            // which wins.
            for (int j = 0; j < this.registrations.size(); j++) {
                EventRegistration registration = (EventRegistration) this.registrations.get(j);
                if (registration.f(eventRegistration)) {
                    i = j;
                    if (registration.a.get()) {
                        break;
                    }
                }
            }
            // At most one registration is removed per call, and h() runs on it after removal.
            if (i != -1) {
                EventRegistration registration2 = (EventRegistration) this.registrations.get(i);
                this.registrations.remove(i);
                registration2.h();
            }
        } else {
            // A null registration removes all, running h() on each before clearing.
            for (Object registration : this.registrations) {
                ((EventRegistration) registration).h();
            }
            this.registrations.clear();
        }
        return cancelEvents;
    }
}
