// Stand-in for the app framework's task queue: doTask() on a background thread, then success() or
// fail(message) on the main thread. Any exception out of doTask() fails the task with its message.
package com.jh.app.taskcontrol;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JHTaskExecutor {
    private static final JHTaskExecutor INSTANCE = new JHTaskExecutor();
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static JHTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void addTask(final JHBaseTask task) {
        final Handler main = new Handler(Looper.getMainLooper());
        background.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.doTask();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            task.success();
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            task.fail(e.getMessage());
                        }
                    });
                }
            }
        });
    }
}
