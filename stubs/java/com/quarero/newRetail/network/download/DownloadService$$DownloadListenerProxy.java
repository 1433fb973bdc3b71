// Stand-in for the class that the Aria downloader's annotation processor (me.laoyuyu.aria:compiler,
// which Maven Central does not serve) generates from DownloadService's @Download handlers. Aria's
// register() finds it by name (the class name + "$$DownloadListenerProxy"), gives it the service and
// hands it the download task's events; it passes the task's end on to the annotated methods.
package com.quarero.newRetail.network.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    private DownloadService obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task, e);
    }

    @Override
    public void setListener(Object obj) {
        this.obj = (DownloadService) obj;
    }
}
