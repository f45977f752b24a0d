// Stand-in for the app framework's background task: JHTaskExecutor runs doTask() off the main
// thread, then success() or fail(message) on it.
package com.jh.app.taskcontrol;

import com.jh.exception.JHException;

public abstract class JHBaseTask {
    public abstract void doTask() throws JHException;

    public void success() {
    }

    public void fail(String errorMessage) {
    }
}
