/*
 * Runs one blocking native card-listener call on a background thread and passes a card-presented
 * result to the given listener. The volatile running flag is set before the task is submitted, and
 * the task checks it again once the native call returns.
 */
package app.cardevents;

import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.implementacao.PGWebNativeAccess;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CardEventWatcher {

    public final PGWebLib.CardEventListener listener;

    public volatile boolean running = false;

    public ExecutorService executor;
    public Future<?> task;

    public CardEventWatcher(PGWebLib.CardEventListener listener) {
        this.listener = listener;
    }

    public void startWatching() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        running = true;

        // Each call submits a new task and replaces the stored Future; the listener callback runs
        // on the executor thread, not the caller's.
        task = executor.submit(() -> {
            // Waits on the native card listener; -200 signals a presented card
            int rc = PGWebNativeAccess.initCardListener();

            if (!running) return;

            if (rc == -200) {
                listener.onCardPresented();
            }
        });
    }
}
