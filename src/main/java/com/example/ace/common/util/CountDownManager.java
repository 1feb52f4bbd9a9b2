package com.example.ace.common.util;

import com.example.ace.common.app.AppContext;

import java.util.HashMap;

/**
 * Named one-shot timers on the main thread: a task runs once after its time unless cancelled;
 * starting a name again restarts it.
 */
public class CountDownManager {

    /**
     * Guarded by the class lock. Maps each name to its pending task.
     */
    private static final HashMap<String, Task> tasks = new HashMap<>();

    public static synchronized void start(Task task) {
        // Cancelling first means an older task with the same name never runs.
        cancel(task.name);
        tasks.put(task.name, task);
        // Seconds to milliseconds: a time of 5 waits 5000 ms.
        AppContext.getInstance().getMainHandler().postDelayed(task, task.time * 1000L);
    }

    public static synchronized void cancel(String name) {
        Task task = tasks.remove(name);
        if (task != null) AppContext.getInstance().getMainHandler().removeCallbacks(task);
    }

    public static class Task implements Runnable {
        final String name;
        final long time;
        final Runnable runnable;

        /**
         * @param time seconds
         */
        public Task(String name, long time, Runnable runnable) {
            this.name = name;
            this.time = time;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            synchronized (CountDownManager.class) {
                // Runs only if it is still the current task for its name. It is removed under the
                // lock and runs outside it, so the runnable may start the same name again.
                if (tasks.get(name) != this) return;
                tasks.remove(name);
            }
            runnable.run();
        }
    }
}
