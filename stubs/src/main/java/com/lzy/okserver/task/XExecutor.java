// Stand-in for OkServer 2 (com.lzy.okserver): the download thread pool, reporting finished tasks.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnTaskEndListener> taskEndListeners = new CopyOnWriteArrayList<>();
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();

    public XExecutor(int corePoolSize, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, workQueue);
    }

    public void addOnTaskEndListener(OnTaskEndListener listener) {
        taskEndListeners.add(listener);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(final Runnable r, Throwable t) {
        super.afterExecute(r, t);
        final boolean allDone = getQueue().isEmpty() && getActiveCount() <= 1;
        mainHandler.post(() -> {
            for (OnTaskEndListener l : taskEndListeners) l.onTaskEnd(r);
            if (allDone) for (OnAllTaskEndListener l : allTaskEndListeners) l.onAllTaskEnd();
        });
    }

    public interface OnTaskEndListener {
        void onTaskEnd(Runnable r);
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
