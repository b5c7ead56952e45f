/*
 * Posts runnables to a Handler bound to the looper of whichever thread constructs the poster, and
 * records each one in a doubly linked list so it can later be cancelled by identity. createTask
 * inserts a new TaskNode right after the sentinel head and hands that node's WeakTask to the
 * handler. When the task runs, it unlinks its node and then runs the runnable; cancel instead
 * unlinks the newest matching node and removes its task from the handler. One lock, shared by all
 * nodes, guards every change to the links.
 */
package app.ui.scroll;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Posts runnables through a {@link Handler} and keeps them in a lock-guarded
 * linked list, so that a posted runnable can be cancelled later.
 * The posted tasks only hold weak references to the runnables.
 */
public class MainThreadPoster {
    /**
     * Each node captures this lock when it is created; replacing the field after nodes exist would
     * leave them guarding the list with different locks.
     */
    public Lock lock = new ReentrantLock();
    public final @VisibleForTesting
    TaskNode tasks = new TaskNode(lock, null);
    /**
     * The no-argument Handler constructor binds to the current thread's looper, so the poster must
     * be created on a thread that has one, and runnables run on that thread.
     */
    public final CallbackHandler handler = new CallbackHandler();

    /**
     * Returns the handler's result, which is false when its looper is quitting.
     */
    public final boolean post(@NonNull Runnable r) {
        return handler.post(createTask(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(createTask(r), delayMillis);
    }

    /**
     * Removes only the newest node holding this exact instance (compared with ==), so a runnable
     * posted twice needs two cancel calls; runnables that are unknown or have already run are
     * ignored.
     */
    public final void cancel(Runnable runnable) {
        WeakTask task = tasks.removeRunnable(runnable);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public final WeakTask createTask(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        TaskNode node = new TaskNode(lock, r);
        tasks.insertAfter(node);
        return node.task;
    }

    /**
     * Holds the runnable strongly, so the runnable stays reachable while its node is linked from
     * tasks, even though the WeakTask refers to it only weakly.
     */
    public static class TaskNode {
        @Nullable
        public TaskNode prev;
        @Nullable
        public TaskNode next;
        @NonNull
        public final Runnable runnable;
        @NonNull
        public Lock lock;
        @NonNull
        public final WeakTask task;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.task = new WeakTask(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this)
            );
        }

        /**
         * Idempotent: an already unlinked node has null neighbours, so repeating the call changes
         * nothing and returns the same task.
         */
        public WeakTask unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = this.next;
                }
                if (next != null) {
                    next.prev = this.prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return task;
        }

        /**
         * Despite its name, pre is the node being inserted right after this one. Example: head→A
         * becomes head→pre→A, with A.prev set to pre.
         */
        public void insertAfter(@NonNull TaskNode pre) {
            this.lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = pre;
                }
                pre.next = this.next;
                this.next = pre;
                pre.prev = this;
            } finally {
                this.lock.unlock();
            }
        }

        @Nullable
        public WeakTask removeRunnable(Runnable runnable) {
            this.lock.lock();
            try {
                TaskNode node = this.next;
                while (node != null) {
                    if (node.runnable == runnable) {
                        return node.unlink();
                    }
                    node = node.next;
                }
            } finally {
                this.lock.unlock();
            }

            return null;
        }
    }

    /**
     * Forwards messages to a weakly referenced callback, if one is set.
     */
    @SuppressWarnings("ALL")
    public static class CallbackHandler extends Handler {

        /**
         * Runnables sent through post run from the message's own callback and never reach
         * handleMessage; only plain messages arrive here.
         */
        public final WeakReference<Callback> callbackRef = null;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }

            Callback c = callbackRef.get();
            if (c == null) {
                return;
            }

            c.handleMessage(msg);
        }
    }

    /**
     * Unlinks its {@link TaskNode} from the list and then runs the
     * weakly referenced {@link Runnable}, if it is still there.
     */
    public static class WeakTask implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> nodeRef;

        public WeakTask(WeakReference<Runnable> ref, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = ref;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // Takes a strong local reference before unlinking, because unlinking drops the node's
            // strong hold on the runnable, which could otherwise be collected before it runs.
            Runnable r = runnableRef.get();

            TaskNode node = nodeRef.get();
            if (node != null) {
                // Unlinking first means a cancel made from inside the runnable finds nothing to
                // remove, and a re-post made inside it creates a new node.
                node.unlink();
            }
            if (r != null) {
                r.run();
            }
        }
    }
}
