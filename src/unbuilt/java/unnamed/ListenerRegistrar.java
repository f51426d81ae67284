/*
 * Registers and removes query listens on a Firebase Repo, in a mode fixed at construction. In mode
 * 2, listen posts a type-5 SdkTaskRunnable to the repo, and unlisten does nothing. In any other
 * mode, a ParamsKey is built from the spec's path and parameters, and a ListenRecord is kept in
 * the connection's listen map and sent when connected. Unlisten removes that record and, when
 * connected, sends an "n" action. Both non-2 paths end by calling checkIdle.
 */
package unnamed;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListenerRegistrar {
    public final int mode;
    public final Repo repo;

    public ListenerRegistrar(Repo targetRepo, int configMode)
    {
        mode = configMode;
        repo = targetRepo;
    }

    private void ignoreSpec(QuerySpec spec)
    {
        // Ignore
    }

    public void listen(QuerySpec args, TagHolder targetView, TaskHolder observer, TaskHolder errorHandler)
    {
        switch (mode)
        {
            case 2:
                // In this mode the spec is answered from the locally cached node through
                // SdkTaskRunnable type 5; no listen record is created.
                repo.q(new SdkTaskRunnable(this, args, errorHandler, 5));
                break;
            default:
                RepoInfoHolder reporter = repo.c;
                ArrayList<String> pathParts = args.a.g();
                HashMap<String, Object> filters = args.b.b();
                Long contextTag;
                // The record carries the view's tag, or null when no view was given; unlisten
                // later uses this to decide whether "q" and "t" are sent.
                if (targetView != null)
                {
                    contextTag = targetView.tag;
                }
                else
                {
                    contextTag = null;
                }

                CallbackState callbackState = new CallbackState(this, errorHandler, false, 11);

                // Setup listening
                HashMap<ParamsKey, ListenRecord> listenRegistry = reporter.listens;
                // The path segments and query parameters together identify a listen, in both
                // listen and unlisten.
                ParamsKey paramsKey = new ParamsKey(pathParts, filters);
                TaskHolder taskLog = reporter.logger;

                if (taskLog.isDebugEnabled())
                {
                    taskLog.debug("Listening on " + paramsKey, null);
                }

                // Each ParamsKey may be registered only once; a second listen with the same path
                // and parameters fails this assertion before anything is stored.
                StringUtil.hardAssert(!listenRegistry.containsKey(paramsKey), "listen() called twice for same QuerySpec.");

                if (taskLog.isDebugEnabled())
                {
                    taskLog.debug("Adding listen query: " + paramsKey, null);
                }

                ListenRecord record = new ListenRecord(callbackState, paramsKey, contextTag, observer);
                listenRegistry.put(paramsKey, record);

                // When disconnected, the record is only stored in the map and nothing is sent now.
                if (reporter.isConnected())
                {
                    reporter.sendListen(record);
                }

                // Called after every change to the listen map, in both listen and unlisten.
                reporter.checkIdle();
                break;
        }
    }

    public void unlisten(QuerySpec args)
    {
        switch (mode)
        {
            case 2:
                // Mode 2 keeps no records, so there is nothing to remove.
                break;
            default:
                RepoInfoHolder reporter = repo.c;
                ArrayList<String> pathParts = args.a.g();
                HashMap<String, Object> filters = args.b.b();

                ParamsKey paramsKey = new ParamsKey(pathParts, filters);
                TaskHolder taskLog = reporter.logger;

                if (taskLog.isDebugEnabled())
                {
                    taskLog.debug("unlistening on " + paramsKey, null);
                }

                // Returns null when no listen was registered for this key; then nothing is sent,
                // but checkIdle still runs.
                ListenRecord existing = reporter.removeListen(paramsKey);

                if (existing != null)
                {
                    ParamsKey tag = existing.query;
                    if (reporter.isConnected())
                    {
                        // The message always has "p", the joined path; "q" (parameters) and "t"
                        // (tag) are added only for tagged listens.
                        HashMap<String, Object> message = new HashMap<>();
                        message.put("p", StringUtil.joinPath(tag.path));

                        if (existing.tag != null)
                        {
                            message.put("q", tag.params);
                            message.put("t", existing.tag);
                        }

                        reporter.sendAction("n", false, message, null);
                    }
                }

                reporter.checkIdle();
                break;
        }
    }
}
