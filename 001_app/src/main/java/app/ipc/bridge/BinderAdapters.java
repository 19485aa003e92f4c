package app.ipc.bridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import app.ipc.core.engine.base.callback.EventListener;
import app.ipc.core.engine.base.callback.JsonListener;
import app.ipc.core.engine.base.callback.LocalChecker;
import app.ipc.core.engine.base.callback.LocalCompletion;
import app.ipc.core.engine.base.callback.LocalEventSink;
import app.ipc.core.engine.base.callback.LocalFilter;
import app.ipc.core.engine.base.callback.LocalFlagProvider;
import app.ipc.core.engine.base.callback.LocalListListener;
import app.ipc.core.engine.base.callback.LocalListener;
import app.ipc.core.engine.base.callback.LocalLogger;
import app.ipc.core.engine.base.callback.LocalProgressListener;
import app.ipc.core.engine.base.callback.LocalRangeCheck;
import app.ipc.core.engine.base.callback.LocalRequestHandler;
import app.ipc.core.engine.base.callback.LocalUriResolver;
import app.ipc.core.engine.base.callback.RemoteChecker;
import app.ipc.core.engine.base.callback.RemoteChecker.RemoteCheckerStub;
import app.ipc.core.engine.base.callback.RemoteCompletion;
import app.ipc.core.engine.base.callback.RemoteCompletion.RemoteCompletionStub;
import app.ipc.core.engine.base.callback.RemoteEventSink;
import app.ipc.core.engine.base.callback.RemoteEventSink.RemoteEventSinkStub;
import app.ipc.core.engine.base.callback.RemoteFilter;
import app.ipc.core.engine.base.callback.RemoteFilter.RemoteFilterStub;
import app.ipc.core.engine.base.callback.RemoteFlagProvider;
import app.ipc.core.engine.base.callback.RemoteFlagProvider.RemoteFlagProviderStub;
import app.ipc.core.engine.base.callback.RemoteIntProvider;
import app.ipc.core.engine.base.callback.RemoteIntProvider.RemoteIntProviderStub;
import app.ipc.core.engine.base.callback.RemoteJsonListener;
import app.ipc.core.engine.base.callback.RemoteListListener;
import app.ipc.core.engine.base.callback.RemoteListListener.RemoteListListenerStub;
import app.ipc.core.engine.base.callback.RemoteListener;
import app.ipc.core.engine.base.callback.RemoteListener.RemoteListenerStub;
import app.ipc.core.engine.base.callback.RemoteLogger;
import app.ipc.core.engine.base.callback.RemoteLogger.RemoteLoggerStub;
import app.ipc.core.engine.base.callback.RemoteLongProvider;
import app.ipc.core.engine.base.callback.RemoteLongProvider.RemoteLongProviderStub;
import app.ipc.core.engine.base.callback.RemoteProgressListener;
import app.ipc.core.engine.base.callback.RemoteProgressListener.RemoteProgressListenerStub;
import app.ipc.core.engine.base.callback.RemoteRangeCheck;
import app.ipc.core.engine.base.callback.RemoteRangeCheck.RemoteRangeCheckStub;
import app.ipc.core.engine.base.callback.RemoteRequestHandler;
import app.ipc.core.engine.base.callback.RemoteRequestHandler.RemoteRequestHandlerStub;
import app.ipc.core.engine.base.callback.RemoteUriResolver;
import app.ipc.core.engine.base.callback.RemoteUriResolver.RemoteUriResolverStub;
import app.ipc.core.engine.base.error.LaunchException;
import app.ipc.core.engine.base.provider.IntProvider;
import app.ipc.core.engine.base.provider.LongProvider;
import app.ipc.core.engine.base.session.LocalSession;
import app.ipc.core.engine.base.session.RemoteSession;
import app.ipc.core.engine.base.session.RemoteSession.RemoteSessionStub;
import app.ipc.core.engine.base.session.SessionToken;
import app.ipc.core.engine.base.type.SlotType;

import java.util.List;

/**
 * Bidirectional bridge between in-process {@code Local*} interface implementations
 * and their {@code Remote*} Binder counterparts.
 *
 * <h3>Direction of wrapping</h3>
 * <ul>
 *   <li><b>local → remote (publish path)</b>: wrap a {@code LocalSession} /
 *       {@code LocalListener} etc. so it can be sent across the Binder IPC and
 *       invoked by the other process.</li>
 *   <li><b>remote → local (consume path)</b>: wrap a {@code RemoteSession} /
 *       {@code RemoteListener} etc. received via Binder so the rest of the codebase
 *       can continue using the familiar {@code Local*} interfaces.</li>
 * </ul>
 *
 * <h3>Threading</h3>
 * Listener callbacks wrapped with {@code isMain} are posted to the main thread via
 * {@link #mainHandler}. The session wrapper does this for every slot except
 * {@code SUB}, whose callbacks run directly on the calling binder thread.
 */
public class BinderAdapters {

    /** Shared main-thread handler for UI-dispatched listener callbacks. */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Turns a received RemoteListener into a LocalListener whose callbacks call straight across
     * Binder on the calling thread. A failed call is printed and dropped, so a dead peer never
     * stops the local caller.
     */
    public static EventListener unwrapListener(RemoteListener listener) {
        return (listener == null) ? null : new LocalListener() {
            @Override public void onStart(SessionToken token) {
                try { listener.onStart(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onStop(SessionToken token) {
                try { listener.onStop(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onPause(SessionToken token) {
                try { listener.onPause(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onResume(SessionToken token) {
                try { listener.onResume(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onClose(SessionToken token) {
                try { listener.onClose(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onFinish(SessionToken token) {
                try { listener.onFinish(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onCancel(SessionToken token) {
                try { listener.onCancel(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onPrepare(SessionToken token) {
                try { listener.onPrepare(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onReset(SessionToken token) {
                try { listener.onReset(token); } catch (RemoteException ex) { ex.printStackTrace(); }
            }
            @Override public void onFailure(SessionToken token, LaunchException ex) {
                try { listener.onFailure(token, ex); } catch (RemoteException e) { e.printStackTrace(); }
            }
            @Override public void onWarning(SessionToken token, LaunchException ex) {
                try { listener.onWarning(token, ex); } catch (RemoteException e) { e.printStackTrace(); }
            }
            @Override public void onRetry(SessionToken token, LaunchException ex) {
                try { listener.onRetry(token, ex); } catch (RemoteException e) { e.printStackTrace(); }
            }
        };
    }

    /**
     * Publish-path sink; any exception thrown by the local sink propagates out of the stub to the
     * Binder caller.
     */
    public static RemoteEventSink wrapEventSink(LocalEventSink remote) {
        return (remote == null) ? null : new RemoteEventSinkStub() {
            @Override public void onEvent(SessionToken session, LaunchException err, int type) throws RemoteException {
                remote.onEvent(session, err, type);
            }
        };
    }

    public static LocalUriResolver toLocalUriResolver(RemoteUriResolver remote) {
        return (remote == null) ? null : new UriResolverAdapter(remote);
    }

    /**
     * Consume-path completion. A RemoteException is printed and swallowed, so complete() never
     * throws to the caller.
     */
    public static LocalCompletion unwrapCompletion(RemoteCompletion remote) {
        return (remote == null) ? null : new LocalCompletion() {
            @Override public void complete() {
                try { remote.complete(); } catch (RemoteException e) { e.printStackTrace(); }
            }
        };
    }

    public static RemoteProgressListener wrapProgressListener(LocalProgressListener remote) {
        return (remote == null) ? null : new RemoteProgressListenerStub() {
            @Override public void onProgress(int total, int current) throws RemoteException {
                remote.onProgress(total, current);
            }
        };
    }

    public static LocalProgressListener unwrapProgressListener(RemoteProgressListener listener) {
        return (listener == null) ? null : new LocalProgressListener() {
            @Override public void onProgress(int total, int current) {
                try { listener.onProgress(total, current); } catch (RemoteException e) { e.printStackTrace(); }
            }
        };
    }

    /**
     * On a failed Binder call every check answers false, so a lost peer reads as "not allowed"
     * rather than as permission.
     */
    public static LocalChecker toLocalChecker(RemoteChecker checker) {
        return (checker == null) ? null : new LocalChecker() {
            @Override public boolean canRun(SessionToken session) {
                try { return checker.canRun(session); } catch (RemoteException e) { e.printStackTrace(); return false; }
            }
            @Override public boolean canPause(SessionToken session) {
                try { return checker.canPause(session); } catch (RemoteException e) { e.printStackTrace(); return false; }
            }
            @Override public boolean canStop(SessionToken session) {
                try { return checker.canStop(session); } catch (RemoteException e) { e.printStackTrace(); return false; }
            }
        };
    }

    /**
     * setVerbose falls back to false and getName to null when the call fails; callers of getName
     * must accept null.
     */
    public static LocalLogger toLocalLogger(RemoteLogger logger) {
        return (logger == null) ? null : new LocalLogger() {
            @Override public void log(int priority, SessionToken token, String tag, String msg) {
                try { logger.log(priority, token, tag, msg); } catch (RemoteException e) { e.printStackTrace(); }
            }
            @Override public boolean setVerbose(boolean verbose) {
                try { return logger.setVerbose(verbose); } catch (RemoteException e) { e.printStackTrace(); return false; }
            }
            @Override public String getName() {
                try { return logger.getName(); } catch (RemoteException e) { e.printStackTrace(); return null; }
            }
        };
    }

    /** Converts a remote {@link RemoteListListener} to a local {@link LocalListListener}. */
    public static LocalListListener toLocalListListener(RemoteListListener listener) {
        // A failed setItems is dropped silently, and hasItems then reports false.
        return (listener == null) ? null : new LocalListListener() {
            @Override public void setItems(List<String> items) {
                try { listener.setItems(items); } catch (RemoteException e) { e.printStackTrace(); }
            }
            @Override public boolean hasItems() {
                try { return listener.hasItems(); } catch (RemoteException e) { e.printStackTrace(); return false; }
            }
        };
    }

    /** Converts a local {@link LocalListListener} to a remote {@link RemoteListListener}. */
    public static RemoteListListener toRemoteListListener(LocalListListener listener) {
        return (listener == null) ? null : new RemoteListListenerStub() {
            @Override public void setItems(List<String> items) {
                listener.setItems(items);
            }
            @Override public boolean hasItems() {
                return listener.hasItems();
            }
        };
    }

    /** Converts a local {@link JsonListener} to a remote {@link RemoteJsonListener}. */
    public static RemoteJsonListener wrapJsonListener(JsonListener listener) {
        return (listener == null) ? null : new JsonListenerWrapper(listener);
    }

    /**
     * Wraps a {@link LocalFilter} as a {@link RemoteFilter}.
     *
     * @param filter local filter to wrap, expected to be a {@link FilterAdapter}; may be {@code null}
     * @return remote filter stub, or {@code null} if {@code filter} is {@code null}
     */
    public static RemoteFilter wrapFilter(LocalFilter filter)
    {
        // The cast means the filter must be a FilterAdapter; any other LocalFilter throws
        // ClassCastException when the remote side calls filter. The incoming list listener is
        // wrapped again so the filter sees a local interface.
        return (filter == null) ? null : new RemoteFilterStub() {
            @Override public boolean filter(RemoteListListener remote) throws RemoteException {
                LocalListListener local = BinderAdapters.toLocalListListener(remote);
                return ((FilterAdapter) filter).filter(local);
            }
        };
    }

    /**
     * Wraps a {@link LocalCompletion} as a {@link RemoteCompletion}.
     *
     * @param local local completion callback; may be {@code null}
     * @return remote completion stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteCompletion wrapCompletion(LocalCompletion local) {
        return (local == null) ? null : new RemoteCompletionStub() {
            @Override public void complete() throws RemoteException {
                local.complete();
            }
        };
    }

    /**
     * Wraps a {@link LocalLogger} as a {@link RemoteLogger}.
     *
     * @param local local logger; may be {@code null}
     * @return remote logger stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteLogger wrapLogger(LocalLogger local) {
        return (local == null) ? null : new RemoteLoggerStub() {
            @Override public void log(int level, SessionToken session, String tag, String msg) throws RemoteException {
                local.log(level, session, tag, msg);
            }
            @Override public boolean setVerbose(boolean verbose) throws RemoteException {
                return local.setVerbose(verbose);
            }
            @Override public String getName() throws RemoteException {
                return local.getName();
            }
        };
    }

    /**
     * Wraps a {@link LocalChecker} as a {@link RemoteChecker}.
     *
     * @param local local checker; may be {@code null}
     * @return remote checker stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteChecker wrapChecker(LocalChecker local) {
        return (local == null) ? null : new RemoteCheckerStub() {
            @Override public boolean canRun(SessionToken session) throws RemoteException {
                return local.canRun(session);
            }
            @Override public boolean canPause(SessionToken session) throws RemoteException {
                return local.canPause(session);
            }
            @Override public boolean canStop(SessionToken session) throws RemoteException {
                return local.canStop(session);
            }
        };
    }

    /**
     * Convert a local FlagProvider object to a RemoteFlagProvider.
     *
     * @param provider local flag provider, expected to be a {@link FlagProviderAdapter}; may be {@code null}
     * @return wrapped flag provider, or {@code null} if provider is {@code null}
     */
    public static RemoteFlagProvider wrapFlagProvider(LocalFlagProvider provider) {
        return (provider == null) ? null : new RemoteFlagProviderStub() {
            @Override public boolean getFlag() throws RemoteException {
                // Only a FlagProviderAdapter is accepted here; another LocalFlagProvider fails
                // with ClassCastException on the first getFlag.
                return ((FlagProviderAdapter) provider).getFlag();
            }
        };
    }

    /**
     * Wraps a {@link LongProvider} as a {@link RemoteLongProvider}.
     *
     * @param provider local long provider; may be {@code null}
     * @return remote long provider stub, or {@code null} if {@code provider} is {@code null}
     */
    public static RemoteLongProvider wrapLongProvider(LongProvider provider) {
        return (provider == null) ? null : new RemoteLongProviderStub() {
            @Override public long getLong(int total, int current) throws RemoteException {
                return provider.getLong(total, current);
            }
        };
    }

    /**
     * Wraps a {@link LocalRequestHandler} as a {@link RemoteRequestHandler}.
     *
     * @param request local request handler; may be {@code null}
     * @return remote request handler stub, or {@code null} if {@code request} is {@code null}
     */
    public static RemoteRequestHandler wrapRequestHandler(LocalRequestHandler request) {
        return (request == null) ? null : new RemoteRequestHandlerStub() {
            @Override public boolean canHandle(SessionToken session) throws RemoteException {
                return request.canHandle(session);
            }
            @Override public void handleRequest(SessionToken session) throws RemoteException {
                // handleRequest may throw LaunchException, which the stub's signature does not
                // allow. It is rethrown unchecked as IllegalArgumentException so it still leaves
                // the local side.
                try {
                    request.handleRequest(session);
                } catch (LaunchException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
        };
    }

    /**
     * Wraps a {@link LocalSession} as a {@link RemoteSession}.
     *
     * <p>Null fields are forwarded as {@code null}. Listeners of every slot
     * except {@code SUB} are wrapped to dispatch on the main thread.
     *
     * @param local local session; may be {@code null}
     * @return remote session stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteSession wrapSession(LocalSession local) {
        // Every getter builds a new stub on each call, so two calls return different Binder
        // objects for the same local field.
        return (local == null) ? null : new RemoteSessionStub() {
            @Override public SessionToken getToken() throws RemoteException {
                return local.token;
            }
            @Override public RemoteIntProvider getIntProvider() throws RemoteException {
                return wrapIntProvider(local.intProvider);
            }
            @Override public RemoteLogger getLogger() throws RemoteException {
                return wrapLogger(local.logger);
            }
            @Override public RemoteChecker getChecker() throws RemoteException {
                return wrapChecker(local.checker);
            }
            @Override public RemoteFlagProvider getFlagProvider() throws RemoteException {
                return wrapFlagProvider(local.flagProvider);
            }
            @Override public RemoteEventSink getEventSink() throws RemoteException {
                return wrapEventSink(local.eventSink);
            }
            @Override public RemoteFilter getFilter() throws RemoteException {
                return wrapFilter(local.filter);
            }
            @Override public RemoteLongProvider getLongProvider() throws RemoteException {
                return wrapLongProvider(local.longProvider);
            }
            @Override public RemoteRangeCheck getRangeCheck() throws RemoteException {
                return wrapRangeCheck(local.rangeCheck);
            }
            @Override public RemoteJsonListener getJsonListener() throws RemoteException {
                return wrapJsonListener(local.jsonListener);
            }
            @Override public RemoteUriResolver getUriResolver() throws RemoteException {
                return wrapLocalUriResolver(local.uriResolver);
            }
            @Override public RemoteRequestHandler getRequestHandler() throws RemoteException {
                return wrapRequestHandler(local.requestHandler);
            }
            // The slot type crosses Binder as an ordinal int and is mapped back to a SlotType
            // before the lookup.
            @Override public int getListenerCount(int type) throws RemoteException {
                return local.listenerCount(SlotTypeMapper.toSlotType(type));
            }
            @Override public RemoteListener getListenerAt(int type, int index) throws RemoteException {
                // Only the SUB ordinal keeps binder-thread delivery; MAIN, NOTIFICATION and any
                // other value post to the main thread.
                return wrapListener(local.listenerAt(SlotTypeMapper.toSlotType(type), index), type != SlotType.SUB.ordinal());
            }

            @Override
            public RemoteListener getListener(int type) throws RemoteException {
                // Returns the listener stored directly in the listeners map for that slot. This is
                // separate from the indexed entries behind getListenerCount and getListenerAt.
                return wrapListener(local.listeners.get(SlotTypeMapper.toSlotType(type)), type != SlotType.SUB.ordinal());
            }
        };
    }

    /**
     * Wraps an {@link EventListener} as a {@link RemoteListener}.
     *
     * <p>When {@code isMain} is {@code true}, all callbacks are posted to the
     * main thread via {@link #mainHandler}. Otherwise ({@code false}) callbacks
     * are delivered directly on the binder thread.
     *
     * <p>{@code onPrepare} is forwarded only when the underlying listener
     * actually implements {@link LocalListener}; for the simpler
     * {@link EventListener} it is a no-op.
     *
     * @param listener local event listener to wrap; may be {@code null}
     * @param isMain   {@code true} → dispatch callbacks on the main thread;
     *                 {@code false} → dispatch on the binder thread
     * @return remote listener stub, or {@code null} if {@code listener} is {@code null}
     */
    public static RemoteListener wrapListener(EventListener listener, boolean isMain) {

        // The id is the local listener's hashCode, so one local listener reports the same id
        // through every stub wrapping it. The id is not guaranteed unique across listeners.
        return (listener == null) ? null : new RemoteListenerStub() {

            /** Return the hashcode of this listener which will be its identifier. */
            @Override public int getId() throws RemoteException {
                return listener.hashCode();
            }

            @Override public void onStart(SessionToken token) throws RemoteException {
                // Posting returns at once, so the remote caller does not wait for the callback,
                // and any exception it throws is raised on the main thread. On the direct path,
                // exceptions propagate back to the caller.
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onStart(token); } }); }
                else        { listener.onStart(token); }
            }

            @Override public void onStop(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onStop(token); } }); }
                else        { listener.onStop(token); }
            }

            @Override public void onPause(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onPause(token); } }); }
                else        { listener.onPause(token); }
            }

            @Override public void onResume(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onResume(token); } }); }
                else        { listener.onResume(token); }
            }

            @Override public void onClose(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onClose(token); } }); }
                else        { listener.onClose(token); }
            }

            @Override public void onCancel(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onCancel(token); } }); }
                else        { listener.onCancel(token); }
            }

            @Override public void onPrepare(SessionToken token) throws RemoteException {
                // Only LocalListener defines onPrepare; a plain EventListener skips this callback
                // without any error.
                if (listener instanceof LocalListener) {
                    LocalListener local = (LocalListener) listener;
                    if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { local.onPrepare(token); } }); }
                    else        { local.onPrepare(token); }
                }
            }

            @Override public void onReset(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onReset(token); } }); }
                else        { listener.onReset(token); }
            }

            @Override public void onFinish(SessionToken token) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onFinish(token); } }); }
                else        { listener.onFinish(token); }
            }

            @Override public void onFailure(SessionToken token, LaunchException err) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onFailure(token, err); } }); }
                else        { listener.onFailure(token, err); }
            }

            @Override public void onWarning(SessionToken token, LaunchException err) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onWarning(token, err); } }); }
                else        { listener.onWarning(token, err); }
            }

            @Override public void onRetry(SessionToken token, LaunchException err) throws RemoteException {
                if (isMain) { mainHandler.post(new Runnable() { @Override public void run() { listener.onRetry(token, err); } }); }
                else        { listener.onRetry(token, err); }
            }
        };
    }

    /**
     * Wraps a local {@link IntProvider} as a {@link RemoteIntProvider}.
     */
    public static RemoteIntProvider wrapIntProvider(IntProvider provider) {
        // Any exception thrown by the provider propagates to the Binder caller.
        return (provider == null) ? null : new RemoteIntProviderStub() {
            @Override public int getInt(long key) throws RemoteException
            {
                return provider.getInt(key);
            }
        };
    }


    /**
     * Wraps a {@link LocalRangeCheck} as a {@link RemoteRangeCheck}.
     *
     * <p>The incoming {@link RemoteCompletion} is converted via
     * {@link #unwrapCompletion} before it is handed to the local range check.
     *
     * @param local local range check; may be {@code null}
     * @return remote range check stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteRangeCheck wrapRangeCheck(LocalRangeCheck local) {
        return (local == null) ? null : new RemoteRangeCheckStub() {
            @Override public boolean check(long start, long end, RemoteCompletion remote) throws RemoteException {
                // The remote completion is wrapped before the check runs, and a null completion
                // reaches the local check as null.
                LocalCompletion local2 = BinderAdapters.unwrapCompletion(remote);
                return local.check(start, end, local2);
            }
        };
    }

    /**
     * Wraps a {@link LocalUriResolver} as a {@link RemoteUriResolver}.
     *
     * @param local local URI resolver, expected to be one made by {@link #toLocalUriResolver}; may be {@code null}
     * @return remote URI resolver stub, or {@code null} if {@code local} is {@code null}
     */
    public static RemoteUriResolver wrapLocalUriResolver(LocalUriResolver local) {
        return (local == null) ? null : new RemoteUriResolverStub() {
            @Override public Uri resolve(String url, String tag) throws RemoteException {
                // The cast means the resolver must be a UriResolverAdapter, so only a resolver
                // that came from the remote side can be republished. Resolving then makes a second
                // Binder call back to the original process.
                return ((UriResolverAdapter) local).resolve(url, tag);
            }
        };
    }

    /**
     * Converts a {@link RemoteSession} back into a {@link LocalSession}.
     *
     * <p>All listener slots are unwrapped into local listeners that forward
     * their callbacks to the remote process.
     *
     * @param session the remote session to unwrap; may be {@code null}
     * @return the local session, or {@code null} if {@code session} is {@code null}
     *         or a remote call fails
     */
    public static LocalSession unwrapSession(RemoteSession session) {
        // Any RemoteException in the try block discards the whole partial session and returns
        // null.
        if (session == null) {
            return null;
        }

        try {
            LocalSession local = new LocalSession(session.getToken());

            RemoteIntProvider remoteIntProvider = session.getIntProvider();
            local.intProvider = (remoteIntProvider == null) ? null : new IntProviderAdapter(remoteIntProvider);
            local.logger = toLocalLogger(session.getLogger());

            RemoteFlagProvider remoteFlagProvider = session.getFlagProvider();
            local.flagProvider = (remoteFlagProvider == null) ? null : new FlagProviderAdapter(remoteFlagProvider);

            RemoteEventSink remoteEventSink = session.getEventSink();
            local.eventSink = (remoteEventSink == null) ? null : new EventSinkAdapter(remoteEventSink);

            // JsonListener wrapping
            RemoteJsonListener remoteJsonListener = session.getJsonListener();
            local.jsonListener = (remoteJsonListener == null) ? null : new JsonListenerAdapter(remoteJsonListener);

            // Filter wrapping
            RemoteFilter remoteFilter = session.getFilter();
            local.filter = (remoteFilter == null) ? null : new FilterAdapter(remoteFilter);

            RemoteRangeCheck remoteRangeCheck = session.getRangeCheck();
            local.rangeCheck = (remoteRangeCheck == null) ? null : new RangeCheckAdapter(remoteRangeCheck);

            // UriResolver (optional)
            local.uriResolver = toLocalUriResolver(session.getUriResolver());

            // Checker wrapping (optional)
            local.checker = toLocalChecker(session.getChecker());

            RemoteLongProvider remoteLongProvider = session.getLongProvider();
            local.longProvider = (remoteLongProvider == null) ? null : new LongProviderAdapter(remoteLongProvider);

            RemoteRequestHandler remoteRequestHandler = session.getRequestHandler();
            local.requestHandler = (remoteRequestHandler == null) ? null : new RequestHandlerAdapter(remoteRequestHandler);

            RemoteListener remoteListener = session.getListener(SlotType.MAIN.ordinal());
            if (remoteListener != null) {
                // The single-slot listeners are keyed by the proxy's hashCode. attachListeners
                // below keys by getId(), so the same remote listener can end up under two keys.
                local.addMainListener(remoteListener.hashCode(), unwrapListener(remoteListener));
            }

            remoteListener = session.getListener(SlotType.SUB.ordinal());
            if (remoteListener != null) {
                local.addSubListener(remoteListener.hashCode(), unwrapListener(remoteListener));
            }

            remoteListener = session.getListener(SlotType.NOTIFICATION.ordinal());
            if (remoteListener != null) {
                local.addNotificationListener(remoteListener.hashCode(), unwrapListener(remoteListener));
            }

            // Listener slots: copy every registered listener of each type.
            attachListeners(local, session, SlotType.MAIN);
            attachListeners(local, session, SlotType.SUB);
            attachListeners(local, session, SlotType.NOTIFICATION);

            return local;
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Copies all listeners of the given slot type from the remote session
     * into the local session.
     *
     * @param local session to be augmented.
     * @param blob source of the listeners.
     * @param type requested slot type of the listeners.
     * @throws RemoteException if a remote call fails.
     */
    public static void attachListeners(LocalSession local, RemoteSession blob, SlotType type) throws RemoteException
    {
        SparseArray<EventListener> lst = new SparseArray<>();

        // The count is read again on each pass. If the remote list shrinks during the loop, a
        // later getListenerAt may hit an index that no longer exists.
        for (int i = 0; i < blob.getListenerCount(type.ordinal()); i++) {
            RemoteListener remote = blob.getListenerAt(type.ordinal(), i);
            if (remote != null) {
                // Entries with an equal getId() overwrite each other in the SparseArray, so the
                // last one wins.
                lst.put(remote.getId(), unwrapListener(remote));
            }
        }

        local.addListeners(lst, type);
    }

    /** Local side of a {@link RemoteUriResolver}. */
    static final class UriResolverAdapter implements LocalUriResolver {
        /**
         * Kept package-visible so wrapLocalUriResolver can cast back to this type.
         */
        final RemoteUriResolver remote;

        UriResolverAdapter(RemoteUriResolver remote) {
            this.remote = remote;
        }

        public Uri resolve(String url, String path) {
            // A failed call returns null, so callers must handle a null Uri.
            try { return remote.resolve(url, path); } catch (RemoteException e) { e.printStackTrace(); return null; }
        }
    }

}
